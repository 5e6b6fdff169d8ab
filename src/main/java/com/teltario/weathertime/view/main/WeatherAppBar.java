/*
 * Collapsible weather app bar in a FrameLayout whose content is drawn by Compose from snapshot
 * states: bar height, minimum height, alpha, vertical offset, and the title, subtitle, time, date,
 * weather and location values. animateIn prepares it by fixing expandedHeight, starting the bar
 * fully expanded, storing the RecyclerView and installing the compose content. renderAppBar builds
 * the bar's modifiers from those states and passes everything to AppBarContent. setupRecyclerView
 * keeps the list's top padding and minHeightState in step with a derived height, and
 * scrollToTarget picks a list scroll distance from how far the bar has collapsed. The fade-in
 * animator writes alpha and offset through setAppbarAlpha and setAppbarOffset.
 */
package com.teltario.weathertime.view.main;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.compose.ui.platform.f1_2;
import androidx.compose.ui.platform.g1_2;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimatorHandler;

import appbar.AppBarAction;
import appbar.AppBarContent;
import appbar.AppBarRestartLambda;
import appbar.AppBarView;
import appbar.ItemOffsetDecoration;
import appbar.PaddingEffect;
import appbar.ScrollDeltaConsumer;
import appbar.ScrollStateEffect;

import com.teltario.weathertime.R;

import composable.ComposableLambda;

import compose.ComposeSupport;

import convert.TemperatureConverter;

import data.IntHolder;

import factory.ViewFactory;

import home.CardType;
import home.HeightManager;
import home.RecyclerTouchListener;
import home.TtsButtonBinder;

import interaction.MutableInteractionSourceImpl;

import java.util.Arrays;
import java.util.Locale;

import kotlinsupport.KotlinUtils;

import lambdas.StateRestartLambda;
import lambdas.ViewLambda;

import layout.MeasurePolicy;

import layoutsupport.BoxLayout;
import layoutsupport.ContentLambda;

import lazy.LazyValue;

import locale.LocaleHelper;

import modifier.ModifierHelpers;

import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeFactory;
import node.NodeUpdater;

import nodeupdate.Updater;

import pointer.PointerInputHandler;
import pointer.SuspendingPointerInput;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.Effects;
import runtime.MutableState;
import runtime.ParcelableSnapshotMutableState;
import runtime.RecomposeScopeImpl;
import runtime.SkippableUpdater;
import runtime.SnapshotMutableStateImpl;
import runtime.State;
import runtime.StructuralEqualityPolicy;

import scroll.DeltaScrollState;
import scroll.ScrollConfig;
import scroll.ScrollDefaults;
import scroll.ScrollDeltaCallback;
import scroll.Scrollable;

import ui.Alignment;
import ui.Modifier;

import unit.Density;

import util.BarLambda;
import util.Interpolators;
import util.TextToSpeechHandler;
import util.WeatherLog;

import weather.WeatherIconState;

import widget.ComposeHelpers;

public final class WeatherAppBar extends FrameLayout implements AppBarView {

    /**
     * The fling GestureDetector, item decoration, compose root view and TTS button are read from
     * these LazyValue delegates through the private getters below.
     */
    public final LazyValue flingInterruptDelegate;
    public final LazyValue itemOffsetDecoDelegate;
    public final TtsButtonBinder ttsController;
    public final LazyValue rootViewDelegate;
    public final LazyValue ttsButtonDelegate;
    /**
     * Current bar height in pixels: 0 until animateIn sets it to expandedHeight; renderAppBar
     * reads it, and scrollToTarget compares it with minHeightState.
     */
    public final ParcelableSnapshotMutableState offsetState;
    /**
     * Collapsed height in pixels: 103 dp converted at construction, then replaced by the
     * RecyclerView's top padding in setupRecyclerView.
     */
    public final ParcelableSnapshotMutableState minHeightState;
    public final ParcelableSnapshotMutableState isExpanded;
    public final ParcelableSnapshotMutableState scrollPosition;
    public final ParcelableSnapshotMutableState titleText;
    public final ParcelableSnapshotMutableState subtitleText;
    public final ParcelableSnapshotMutableState weatherState;
    public final ParcelableSnapshotMutableState locationState;
    public final ParcelableSnapshotMutableState timeText;
    public final ParcelableSnapshotMutableState dateText;
    /**
     * Written by setAppbarAlpha and setAppbarOffset during the fade-in; renderAppBar applies them
     * as the bar's alpha and its vertical offset in dp.
     */
    public final ParcelableSnapshotMutableState appbarAlphaState;
    public final ParcelableSnapshotMutableState appbarOffsetState;
    /**
     * Pixel height of the fully expanded bar, set by animateIn.
     */
    public int expandedHeight;
    /**
     * Null until animateIn; setupRecyclerView and scrollToTarget leave the list alone while it is
     * null.
     */
    public RecyclerView recyclerView;
    public final LocaleHelper localeHelper = new LocaleHelper();
    public static final int defaultHeight = 0;

    public WeatherAppBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.ttsController = new TtsButtonBinder();
        KotlinUtils.checkNotNullParameter(context, "context");
        ViewLambda factory1 = new ViewLambda(context,13, this);
        this.rootViewDelegate = new LazyValue(factory1);
        ViewFactory factory2 = new ViewFactory(context,1);
        this.ttsButtonDelegate = new LazyValue(factory2);
        this.offsetState = WeatherLog.mutableStateOf(0, StructuralEqualityPolicy.INSTANCE);
        int defaultHeight = KotlinUtils.roundToInt(103.0F);
        this.minHeightState = WeatherLog.mutableStateOf(Integer.valueOf(TemperatureConverter.dpToPx(context, defaultHeight)), StructuralEqualityPolicy.INSTANCE);
        this.isExpanded = WeatherLog.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE);
        this.scrollPosition = WeatherLog.mutableStateOf(0, StructuralEqualityPolicy.INSTANCE);
        this.titleText = WeatherLog.mutableStateOf("", StructuralEqualityPolicy.INSTANCE);
        this.subtitleText = WeatherLog.mutableStateOf("", StructuralEqualityPolicy.INSTANCE);
        this.weatherState = WeatherLog.mutableStateOf(new WeatherIconState(), StructuralEqualityPolicy.INSTANCE);
        this.locationState = WeatherLog.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE);
        this.timeText = WeatherLog.mutableStateOf("", StructuralEqualityPolicy.INSTANCE);
        this.dateText = WeatherLog.mutableStateOf("", StructuralEqualityPolicy.INSTANCE);
        this.appbarAlphaState = WeatherLog.mutableStateOf(1.0F, StructuralEqualityPolicy.INSTANCE);
        this.appbarOffsetState = WeatherLog.mutableStateOf(0.0F, StructuralEqualityPolicy.INSTANCE);
        AppBarAction factory3 = new AppBarAction(this,4);
        this.flingInterruptDelegate = new LazyValue(factory3);
        AppBarAction factory4 = new AppBarAction(this,5);
        this.itemOffsetDecoDelegate = new LazyValue(factory4);

    }

    /**
     * Passes each touch on the list to the fling GestureDetector and returns whatever its
     * onTouchEvent returns.
     */
    public static boolean onRecyclerTouch(WeatherAppBar viewHost, MotionEvent event) {
        KotlinUtils.checkNotNullParameter(viewHost, "this$0");
        return viewHost.getFlingInterrupt().onTouchEvent(event);
    }

    /**
     * Composes the bar. The start and end calls must stay paired: two replaceable groups around
     * the remembered scroll state, then the box group, its reusable layout node and the content
     * group, which are closed in reverse by end(false), end(true), end(false) and end(false)
     * before endRestartGroup.
     */
    public static final void renderAppBar(WeatherAppBar viewHost, Composer composer, int changedIdx) {
        viewHost.getClass();
        final ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1594198442);
        ScrollDeltaConsumer deltaConsumer = ScrollDeltaConsumer.INSTANCE;
        composer1.startReplaceableGroup(-180460798);
        MutableState deltaState = WeatherLog.rememberUpdatedState(deltaConsumer, composer1);
        composer1.startReplaceableGroup(-492369756);
        Object remembered = composer1.rememberedValue();
        // EMPTY means first composition, so the DeltaScrollState is created once and reused on
        // later recompositions; its callback reads the latest ScrollDeltaConsumer through
        // deltaState.
        if (remembered == ComposerCompanion.EMPTY) {
            DeltaScrollState newState = new DeltaScrollState(new ScrollDeltaCallback(deltaState, 0));
            composer1.updateRememberedValue(newState);
            remembered = newState;
        }

        composer1.end(false);
        final Scrollable listState = (Scrollable) remembered;
        composer1.end(false);
        // Launches or keeps the effect that follows whether this scroll state is scrolling.
        viewHost.renderState(listState, composer1, 72);

        Modifier baseModifier = androidx.compose.foundation.layout.c_2.c();
        CompositionLocal densityLocal = g1_2.e;
        Density density = (Density) composer1.consume(densityLocal);
        SnapshotMutableStateImpl offsetState = viewHost.offsetState;
        // Reads offsetState during composition and converts its pixel value with the current
        // Density; AppBarAction 0 is passed together with a fresh interaction source.
        Modifier clickModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.d(baseModifier, density.intToDp(((Number) offsetState.getValue()).intValue())), new MutableInteractionSourceImpl(), null, false, new AppBarAction(viewHost, 0), 28);

        ScrollConfig scrollConfig = ScrollDefaults.DEFAULT;
        KotlinUtils.checkNotNullParameter(listState, "state");
        Modifier containerModifier = ModifierHelpers.then(clickModifier, new androidx.compose.foundation.gestures.a_2(null, listState, null, false, true));

        BarLambda pivotOffset = new BarLambda(2, viewHost);
        // pivotOffset is both the pointer-input key and the handler's argument; the alpha comes
        // from appbarAlphaState, which stays 1.0 unless the fade-in has written it.
        Modifier alphaModifier = androidx.compose.ui.draw.a_2.a(
                SuspendingPointerInput.pointerInput(
                        containerModifier, pivotOffset, new PointerInputHandler(pivotOffset, null)
                ),
                ((Number) viewHost.appbarAlphaState.getValue()).floatValue()
        );
        Density offsetDensity = (Density) composer1.consume(densityLocal);
        SnapshotMutableStateImpl appbarOffset = viewHost.appbarOffsetState;
        // appbarOffsetState holds pixels from the animator; they are converted to dp with the
        // Density read just above.
        Modifier offsetModifier = androidx.compose.foundation.layout.a_2.b(alphaModifier, 0, offsetDensity.floatToDp(((Number) appbarOffset.getValue()).floatValue()));

        composer1.startReplaceableGroup(733328855);
        MeasurePolicy boxMeasurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignment.TOP_START, false, composer1);
        composer1.startReplaceableGroup(-1323940314);
        final int compositeKeyHash = composer1.compoundKeyHash;
        CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
        ComposeUiNode.COMPANION.getClass();
        NodeFactory nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR;
        ComposableLambda measurePolicy = androidx.compose.ui.layout.a_2.j(offsetModifier);
        // Node creation needs an Applier; otherwise invalidApplier is called and the method never
        // continues past this point.
        if (!(composer1.applier instanceof Applier)) {
            ComposeSupport.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        // inserting is true on first composition, when a new layout node is built; later passes
        // reuse the existing node.
        if (composer1.inserting) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        Updater.set(composer1, boxMeasurePolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY);
        Updater.set(composer1, localMap, ComposeUiNodeSetters.SET_COMPOSITION_LOCALS);

        NodeUpdater keyHashSetter = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH;
        // The composite key hash is rewritten only when inserting or when it differs from the
        // stored value.
        if (composer1.inserting || !KotlinUtils.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, keyHashSetter);
        }

        measurePolicy.invoke(new SkippableUpdater(composer1), composer1, 0);
        composer1.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // The view's own alpha, separate from appbarAlphaState, may be 0 when composition reaches
        // here; it is restored to 1 so the composed content can show.
        if (viewHost.getAlpha() == 0.0F) {
            viewHost.setAlpha(1.0F);
        }

        int expandedHeight = viewHost.expandedHeight;
        AppBarAction onBarClick = new AppBarAction(viewHost, 1);
        ImageButton ttsButton = viewHost.getTtsButton();
        AppBarAction onTtsClick = new AppBarAction(viewHost, 2);
        AppBarContent.renderAppBarContent(
                boxScope, expandedHeight, offsetState,
                viewHost.minHeightState, onBarClick, appbarOffset, viewHost.weatherState, viewHost.titleText,
                viewHost.locationState, viewHost.subtitleText, viewHost.timeText, viewHost.dateText,
                ttsButton, onTtsClick,
                composer1,
                6,
                512
        );
        composer1.end(false);
        composer1.end(true);
        composer1.end(false);
        composer1.end(false);
        // A non-null scope means this group can recompose on its own; its block is set to an
        // AppBarRestartLambda carrying this host and changedIdx.
        RecomposeScopeImpl restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AppBarRestartLambda(viewHost, changedIdx, 0);
        }
    }

    /**
     * Keeps the list's top padding and minHeightState equal to a derived height held in dp. The
     * derived state is remembered once; while a list is set, each pass reapplies the padding,
     * relaunches PaddingEffect when the height value changes, and reinstalls the decoration and
     * touch listener. Without a list, only the restart scope is set.
     */
    public static final void setupRecyclerView(WeatherAppBar viewHost, Composer composer, int changedIdx) {
        viewHost.getClass();
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-216379269);
        composer1.startReplaceableGroup(-492369756);
        Object remembered = composer1.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = WeatherLog.derivedStateOf(new AppBarAction(viewHost, 3));
            composer1.updateRememberedValue(remembered);
        }

        composer1.end(false);
        final State heightState = (State) remembered;
        RecyclerView recyclerView = viewHost.recyclerView;
        if (recyclerView != null) {
            // The value is rounded before conversion, so a derived 103.6 becomes 104 dp.
            int paddingTop = TemperatureConverter.dpToPx(
                    recyclerView.getContext(),
                    KotlinUtils.roundToInt(((Number) heightState.getValue()).floatValue())
            );
            int paddingTopDp = KotlinUtils.roundToInt(((Number) heightState.getValue()).floatValue());
            // Same rounding as paddingTop, so the padding and minHeightState get the same pixel
            // count.
            recyclerView.setPadding(0, TemperatureConverter.dpToPx(recyclerView.getContext(), paddingTopDp), 0, 0);

            Effects.launchedEffect(heightState.getValue(), new PaddingEffect(viewHost, recyclerView, heightState, null), composer1);
            Integer minHeight = paddingTop;
            viewHost.minHeightState.setValue(minHeight);
            // Removing first keeps repeated recompositions from stacking the same decoration more
            // than once.
            recyclerView.removeItemDecoration(viewHost.getItemOffsetDeco());
            recyclerView.addItemDecoration(viewHost.getItemOffsetDeco());
            // Replaces any earlier touch listener on the list.
            recyclerView.setOnTouchListener(new RecyclerTouchListener(1, viewHost));
        }

        RecomposeScopeImpl restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AppBarRestartLambda(viewHost, changedIdx, 1);
        }

    }

    /**
     * Static access to the private fling detector for callers outside this class.
     */
    public static final GestureDetector flingInterruptOf(WeatherAppBar viewHost) {

        return viewHost.getFlingInterrupt();
    }

    private final GestureDetector getFlingInterrupt() {
        return (GestureDetector)this.flingInterruptDelegate.getValue();

    }

    private final ItemOffsetDecoration getItemOffsetDeco() {
        return (ItemOffsetDecoration)this.itemOffsetDecoDelegate.getValue();
    }

    private final f1_2 getComposeRootView() {
        return (f1_2)this.rootViewDelegate.getValue();
    }

    private final ImageButton getTtsButton() {
        return (ImageButton)this.ttsButtonDelegate.getValue();

    }

    /**
     * Launches ScrollStateEffect keyed on isScrollInProgress, so it restarts whenever scrolling
     * starts or stops. listState must be a DeltaScrollState, as renderAppBar passes.
     */
    public final void renderState(Scrollable listState, Composer composer, int changed) {
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1437377698);
        DeltaScrollState scrollState = (DeltaScrollState) listState;
        Effects.launchedEffect(scrollState.isScrollInProgress(), new ScrollStateEffect(scrollState, this, null), composer1);
        RecomposeScopeImpl restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StateRestartLambda(this, scrollState, changed, 10);
        }

    }

    /**
     * Formats holder.value with %d in the default locale, so the digits follow that locale; 25
     * gives "25" under an English locale. holder must be non-null.
     */
    public final String formatInt(IntHolder holder, String defaultText) {
        KotlinUtils.checkNotNullParameter(defaultText, "default");
        this.localeHelper.getClass();
        String formatted = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(holder.value)}, 1));
        return formatted;
    }

    /**
     * Expands the bar fully by setting offsetState to the expandedHeight from heightManager, and
     * stores the list for setupRecyclerView and scrollToTarget. The animator is added to
     * animatorHandler rather than started here, and the compose content is installed last.
     */
    public final void animateIn(int viewMode, HeightManager heightManager, RecyclerView recyclerView, AnimatorHandler animatorHandler) {
        KotlinUtils.checkNotNullParameter(heightManager, "heightManager");
        KotlinUtils.checkNotNullParameter(animatorHandler, "animatorHandler");
        CardType currentInfo = CardType.CurrentInfo;
        expandedHeight = heightManager.computeHeight(0.45F,360,true);
        this.offsetState.setValue(expandedHeight);
        this.recyclerView = recyclerView;

        // ObjectAnimator finds setAppbarAlpha and setAppbarOffset by the property names
        // "appbarAlpha" and "appbarOffset", so renaming those setters breaks the animation; it
        // fades from 0 to 1 and slides from the fade_in_anim_translate_y_80 dimension to 0 over
        // 200 ms.
        ObjectAnimator rootAnimator = ObjectAnimator.ofPropertyValuesHolder((Object)this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("appbarAlpha", new float[]{0.0F, 1.0F}), PropertyValuesHolder.ofFloat("appbarOffset", new float[]{this.getContext().getResources().getDimension(R.dimen.fade_in_anim_translate_y_80), 0.0F})});
        KotlinUtils.checkNotNullExpressionValue(rootAnimator, "ofPropertyValuesHolder(...)");
        rootAnimator.setDuration(200L);
        TimeInterpolator commonCurveEaseOut = Interpolators.COMMON_CURVE_EASE_OUT;
        rootAnimator.setInterpolator(commonCurveEaseOut);
        animatorHandler.animators.add(viewMode, rootAnimator);
        this.getComposeRootView().setContent(ComposeSupport.composableLambdaInstance(-1656593752, new ContentLambda(11, this), true));

    }

    /**
     * Divides how far the bar has collapsed by its full range. For example, expanded 600, min 200
     * and offset 350 give 250/400 = 0.625, so newOffset = 350 - 200 = 150; offset 500 gives 0.25,
     * so newOffset = -(600 - 500) = -100.
     */
    public final void scrollToTarget() {
        float currentOffset = (float)this.expandedHeight - (float)(Integer)this.offsetState.getValue();
        float range = (float)this.expandedHeight - (float)(Integer)this.minHeightState.getValue();
        float scrollOffset = currentOffset / range;
        int newOffset;
        // A fraction of exactly 0 or 1 means the bar is already at an end, so 0 is passed.
        if (scrollOffset != 0.0F && scrollOffset != 1.0F) {
            // A fraction of exactly 0.5 takes the negative branch.
            if (scrollOffset > 0.5) {
                newOffset = (Integer)this.offsetState.getValue() - (Integer)this.minHeightState.getValue();
            } else {
                newOffset = -(this.expandedHeight - (Integer)this.offsetState.getValue());
            }
        } else {
            newOffset = 0;
        }

        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.j0(0, newOffset, null, Integer.MIN_VALUE,false);
        }

    }

    /**
     * Hands the button from getTtsButton, the speech handler and the activity object to
     * ttsController, replacing any earlier binding.
     */
    public final void setTtsHandler(TextToSpeechHandler handler, androidx.activity.x_2 textToSpeech) {
        KotlinUtils.checkNotNullParameter(handler, "textToSpeechHandler");
        ImageButton button = this.getTtsButton();
        KotlinUtils.checkNotNullParameter(button, "button");
        TtsButtonBinder binder = this.ttsController;
        binder.getClass();
        binder.button = button;
        binder.textToSpeechHandler = handler;
        binder.activityHelper = textToSpeech;
    }

    /**
     * Called by the fade-in animator; the new value reaches the bar's alpha through renderAppBar.
     */
    public void setAppbarAlpha(float alpha) {
        this.appbarAlphaState.setValue(alpha);
    }

    /**
     * Animator setter for the vertical offset in pixels, which renderAppBar reads and converts to
     * dp.
     */
    public void setAppbarOffset(float yTranslation) {
        this.appbarOffsetState.setValue(yTranslation);
    }


}
