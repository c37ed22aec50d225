/*
 * Holds one media file as an id, a name, a type, a date added and its content as Base64 text.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class MediaItm {
    private String MediaId;
    /**
     * The content stays Base64-encoded text; this class never decodes it, so callers needing bytes
     * must decode it themselves, for example with java.util.Base64.
     */
    private String Base64Data;
    private String FileName;
    private String FileType;
    private String DateAdded;

    public String GetMediaId() {
        return MediaId;
    }
    public String GetBase64Data() {
        return Base64Data;
    }
    public String GetFileName() {
        return FileName;
    }
    public String GetFileType() {
        return FileType;
    }
    public String GetDateAdded() {
        return DateAdded;
    }


    public void SetMediaId(String mediaId) {
        MediaId = mediaId;
    }
    public void SetBase64Data(String base64Data) {
        Base64Data = base64Data;
    }
    public void SetFileName(String fileName) {
        FileName = fileName;
    }
    public void SetFileType(String fileType) {
        FileType = fileType;
    }
    public void SetDateAdded(String dateAdded) {
        DateAdded = dateAdded;
    }

}
