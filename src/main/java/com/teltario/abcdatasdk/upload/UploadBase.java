package com.teltario.abcdatasdk.upload;

public class UploadBase {
    /**
     * Form field and charset names shared by LogSender and MultipartWriter.
     */
    protected final String zipFieldName = "zipFile";
    protected final String protoBufFieldName = "protoBuf";
    protected final String protoFileFieldName = "protoFile";
    protected final String filesNumFieldName = "filesNum";
    protected final String charsetName = "UTF-8";
}
