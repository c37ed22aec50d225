/*
 * Holds one media item: id, file name, date added, file type and the content as Base64 text. The
 * getters and setters pass values through unchanged.
 */
package com.ixbefen.models.admin;

public class MediaItm {
    private String MediaId;
    private String FileName;
    private String DateAdded;
    private String FileType;
    /**
     * The content stays Base64-encoded. The class never decodes it, so a caller must decode it
     * before using the bytes.
     */
    private String Base64Data;

    public String GetBase64Data() {
        return this.Base64Data;
    }

    public String GetDateAdded() {
        return this.DateAdded;
    }

    public String GetFileName() {
        return this.FileName;
    }

    public String GetFileType() {
        return this.FileType;
    }

    public String GetMediaId() {
        return this.MediaId;
    }

    public void SetBase64Data(String value) {
        this.Base64Data = value;
    }

    public void SetDateAdded(String value) {
        this.DateAdded = value;
    }

    public void SetFileName(String value) {
        this.FileName = value;
    }

    public void SetFileType(String value) {
        this.FileType = value;
    }

    public void SetMediaId(String value) {
        this.MediaId = value;
    }

}
