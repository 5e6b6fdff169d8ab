package com.teltario.abcdatasdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.protobuf.MessageLite;
import com.teltario.abcdatasdk.facade.LogInserter;
import com.teltario.abcdatasdk.facade.protobuf.ABCProtos$ABCLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.LocationMsgOuterClass$LocationMsg;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.provider.TableColumns;
import com.teltario.abcdatasdk.store.DcUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.abcdatasdk.AbcDataServer;

@RunWith(RobolectricTestRunner.class)
public class CollectionServiceTest {
    private AbcDataServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AbcDataServer.start(context.getPackageName());
        // The SDK's test switch: it reads the config's stage resources and test whitelist.
        LogInserter.testMode = true;
        // The first run only loads the config (the whitelist enables inserting); nothing is stored yet.
        runService();
        assertEquals(0, server.uploads().size());
    }

    @After
    public void tearDown() throws Exception {
        LogInserter.testMode = false;
        server.stop();
    }

    private void runService() {
        CollectionService service = Robolectric.setupService(CollectionService.class);
        service.onHandleIntent(CollectionService.createIntent(context, CollectionService.ACTION_GET_HOST));
    }

    private void insertTwoLocations() throws Exception {
        ArrayList<MessageLite> messages = new ArrayList<>();
        for (double latitude : new double[]{25.03, 51.5}) {
            messages.add(LocationMsgOuterClass$LocationMsg.newBuilder().setLatitude(latitude).setLongitude(121.5).build());
        }
        assertEquals(2, LogInserter.insertMessages(context, messages, 21));
    }

    /** The stored rows as {flags, latitude of the decrypted message}. */
    private List<double[]> storedRows() throws Exception {
        List<double[]> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(PermissionUris.getInstance(context).getAppElementInfoUri(),
                TableColumns.appElementColumns, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                byte[] stored = cursor.getBlob(2);
                LocationMsgOuterClass$LocationMsg message = LocationMsgOuterClass$LocationMsg.parseFrom(DcUtils.decode(stored));
                assertFalse(Arrays.equals(message.toByteArray(), stored));
                rows.add(new double[]{cursor.getInt(4), message.getLatitude()});
            }
        }
        return rows;
    }

    @Test
    public void storedMessagesAreUploadedOnceAndRemoved() throws Exception {
        insertTwoLocations();
        List<double[]> rows = storedRows();
        assertEquals(2, rows.size());
        assertEquals(25.03, rows.get(0)[1], 0);
        assertEquals(51.5, rows.get(1)[1], 0);

        runService();

        assertEquals(1, server.uploads().size());
        AbcDataServer.Part protoPart = null;
        for (AbcDataServer.Part part : server.uploads().get(0)) {
            if ("protoBuf".equals(part.name)) {
                protoPart = part;
            }
        }
        assertNotNull(protoPart);
        ABCProtos$ABCLogMsg uploaded = ABCProtos$ABCLogMsg.newBuilder().build().getParserForType().parseFrom(protoPart.body);
        assertEquals(2, uploaded.getLocationCount());
        assertEquals(0, storedRows().size());
    }

    @Test
    public void failedUploadKeepsRowsUnsentForTheRetry() throws Exception {
        insertTwoLocations();
        server.setUploadStatus(500);

        runService();

        assertFalse(server.uploads().isEmpty());
        List<double[]> rows = storedRows();
        assertEquals(2, rows.size());
        assertEquals(0, rows.get(0)[0], 0);
        assertEquals(0, rows.get(1)[0], 0);
    }

    @Test
    public void insertStartsTheCollectionServiceTwoSecondsLater() throws Exception {
        insertTwoLocations();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));

        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(25);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(CollectionService.class.getName(), started.getComponent().getClassName());
    }
}
