/*
 * Holds the four fields of one analytics event: category, action, label and an optional numeric
 * value. The constructor sends each argument through its setter, and every factory in this package
 * passes null for the value.
 */
package com.teltario.weathertime.data.weathergainfo;

/**
 * For google analytics
 */
public class WeatherGAEventInfo {
    private String mCategory;
    private String mAction;
    private String mLebal;
    /**
     * Boxed so it can hold null, which each factory here passes.
     */
    private Long mValue;
    
    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String mAction) {
        this.mAction = mAction;
    }

    public String getLebal() {
        return mLebal;
    }

    public void setLebal(String mLebal) {
        this.mLebal = mLebal;
    }

    public Long getValue() {
        return mValue;
    }

    public void setValue(Long mValue) {
        this.mValue = mValue;
    }

    public WeatherGAEventInfo(String Category,String Action,String Lebal,Long Value){
        setCategory(Category);
        setAction(Action);
        setLebal(Lebal);
        setValue(Value);
    }
}
