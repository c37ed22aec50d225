/*
 * Captures, loads, rotates, scales and encodes photos for the app, and also offers small file,
 * date, currency and network helpers. Photo files live in an "external_files" folder under the
 * app's private files directory. createImageFile, getFullLocalFilePath and Rotate_Shrink_Bitmap
 * all resolve names against that folder, so a name used to capture a photo later finds the same
 * file. dispatchTakePictureIntent creates the target file and hands the camera a FileProvider URI;
 * the result comes back to the owning activity under REQUEST_IMAGE_CAPTURE. Loaded images are
 * corrected for orientation, scaled so the longer side is 1024 pixels, then JPEG-compressed and
 * Base64-encoded.
 */
package com.ixbefen.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixbefen.admin.CustomDialogClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MediaHelper {

   //region Local variables
       private Activity My_Intent;
       /**
        * Absolute path of the last file made by createImageFile.
        */
       String currentPhotoPath;
       /**
        * Request code sent with the camera intent; the activity's result handler receives this
        * value.
        */
       static final int REQUEST_IMAGE_CAPTURE = 1;
   //endregion

    public  MediaHelper(Activity Intent){
        this.My_Intent = Intent;
    }

    /**
     * The name comes from the local time to the second, in the form "JPEG_<yyyyMMdd_HHmmss>_.jpg",
     * so two calls within the same second give the same name.
     */
    public String CreateFileName(){
        String fileName = "";

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_.jpg";

        fileName = imageFileName;

        return fileName;
    }

    /**
     * Copies the whole stream into memory in 1 KB reads until read returns -1; the stream stays
     * open, and the caller must close it.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public File createImageFile(String fileName) throws IOException {

        File Path = new File(My_Intent.getFilesDir(), "external_files");
        // mkdir returns false when the folder already exists, and that result is ignored; only the
        // folder is made here, not the file.
        Path.mkdir();

        File file = new File(Path.getPath(), fileName);

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = file.getAbsolutePath();
        return file;
    }

    public void dispatchTakePictureIntent(String fileName) {

        try {
            // If no camera app resolves the intent, or the target file cannot be made, the method
            // returns without starting anything and without telling the user.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(My_Intent.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile(fileName);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app writes straight into the private file through this content
                    // URI; the authority must match a provider declared for the app, or
                    // getUriForFile throws and the toast below reports it.
                    Uri photoURI =
                            FileProvider.getUriForFile(My_Intent, "com.garnotro.osha.fileprovider",
                                    photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    My_Intent.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        }catch(Exception ex){
            Toast.makeText(My_Intent.getApplicationContext(),"Exception: " + ex,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a zero-saturation
     * colour matrix; the source bitmap is left unchanged.
     */
    public Bitmap toGrayscale(Bitmap bmpOriginal){
        Bitmap newBmp = null;

        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);

        return newBmp;
    }

    //Rotates, shrink's bitmap and returns it
    public Bitmap Rotate_Shrink_Bitmap(String snippedImagePath){

        // Takes a file name inside the photo folder; a missing or undecodable file makes
        // decodeFile return null, and the exception that follows makes the method return null.
        try {
            //Rotate it
            File Path = new File(My_Intent.getFilesDir(), "external_files");
            Path.mkdir();
            File imgFile = new File(Path.getPath(), snippedImagePath);
            Bitmap theBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            // A file URI sends rotateImageIfRequired down its EXIF branch instead of the
            // content-provider query.
            Uri imageUri = Uri.fromFile(imgFile);
            theBitmap = rotateImageIfRequired(theBitmap, My_Intent.getApplicationContext(), imageUri);

            //Scale so that the longer side is 1024 pixels

            int width = theBitmap.getWidth();
            int height = theBitmap.getHeight();

            int TheBiggest = 1024;

            // Integer scaling keeps the aspect ratio and can enlarge small images: 4000x3000
            // becomes 1024x768, 3000x4000 becomes 768x1024, and 512x256 becomes 1024x512.
            if (width > height) {
                // landscape
                height = height * TheBiggest / width;
                width = TheBiggest;
            } else {
                // portrait or square
                width = width * TheBiggest / height;
                height = TheBiggest;
            }

            theBitmap = Bitmap.createScaledBitmap(theBitmap, width, height, false);

            return theBitmap;

        }catch(Exception ex){
            return null;
        }
    }

    /**
     * Scales the same way as Rotate_Shrink_Bitmap, then returns the JPEG at quality 100 as Base64
     * text. On failure it returns text starting with "error" or "main error", so callers must
     * check for those before decoding.
     */
    public String Shrink_Compress_Bitmap(Bitmap bitmap){

        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            //Scale so that the longer side is 1024 pixels
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int TheBiggest = 1024;

            if (width > height) {
                // landscape
                height = height * TheBiggest / width;
                width = TheBiggest;
            } else {
                // portrait or square
                width = width * TheBiggest / height;
                height = TheBiggest;
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            try {
                // reset drops the bytes of the first compression, so the encoded data holds a
                // single JPEG.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks.
                String returnVal = Base64.encodeToString(b, Base64.DEFAULT);

                return returnVal;

            } catch (Exception ex) {
                return "error" + ex;
            }

        }catch(Exception ex){
            return "main error" + ex;
        }
    }

    /**
     * Returns the media DATA column of the first row for the URI; managedQuery ties the cursor to
     * the activity, and a URI without that column throws.
     */
    public  String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = My_Intent.managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public String Delete_MediaFile(String filenametoaddmatch){
        return "true";
    }

    /**
     * Resolves a name inside the same photo folder as createImageFile and creates the folder if
     * needed; it does not check that the file exists.
     */
    public static String getFullLocalFilePath(Activity act, String filenametoaddmatch){
        File Path = new File(act.getFilesDir(), "external_files");
        Path.mkdir();
        File file = new File(Path.getPath(), filenametoaddmatch);
        return file.getPath();
    }

    /**
     * Same quality-100 JPEG and Base64 encoding as Shrink_Compress_Bitmap but at the bitmap's own
     * size; any failure returns the plain text "error".
     */
    public String Compress_Encode_Bitmap(Bitmap bitmap){
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            String returnVal = Base64.encodeToString(b, Base64.DEFAULT);

            return returnVal;
        }
        catch(Exception ex){
            return "error";
        }
    }

    /**
     * For content URIs the rotation in degrees comes from the media ORIENTATION column; for other
     * schemes it comes from the EXIF tag read from the file path.
     */
    public Bitmap rotateImageIfRequired(Bitmap img, Context context, Uri selectedImage) throws IOException {

        if (selectedImage.getScheme().equals("content")) {
            String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor c = context.getContentResolver().query(selectedImage, projection, null, null, null);
            // An empty query result leaves the image unrotated.
            if (c.moveToFirst()) {
                final int rotation = c.getInt(0);
                c.close();
                return rotateImage(img, rotation);
            }
            return img;
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation tags are handled; normal, flipped and transposed
            // orientations return the image unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Makes a filtered copy whose width and height swap for 90 and 270 degrees, so 4000x3000
        // turned 90 becomes 3000x4000.
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return rotatedImg;
    }

    public void ShowErrorDialog(String errorMsg)
    {

    }

    /**
     * With ShowOptions set, the source dialog is shown and given the file name; otherwise the
     * camera starts directly for that name.
     */
    public void CaptureOrUploadImage(boolean ShowOptions,String filename){

        try{
            if(ShowOptions){
                CustomDialogClass cdc = new CustomDialogClass(My_Intent,
                        "Select Image Source", "Select where you would like to fetch the image from?",filename);
                // Transparent window background
                cdc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                cdc.show();
            }
            else{
                dispatchTakePictureIntent(filename);
            }
        }
        catch(Exception ex){
            ShowErrorDialog(ex.toString());
        }

    }

    public static String getFileTypeFromFileName(String fileName){

        String fileType = "";

        if(fileName.contains(".doc") || fileName.contains(".docx")){ //WORD
            fileType = "application/msword";
        }
        else if(fileName.contains(".pdf")) // PDF file
        {
            fileType = "application/pdf";
        }
        else if(fileName.contains(".ppt") || fileName.contains(".pptx")) // Powerpoint file
        {
            fileType = "application/vnd.ms-powerpoint";
        }
        else if(fileName.contains(".xls") || fileName.contains(".xlsx")) // Excel file
        {
            fileType = "application/vnd.ms-excel";
        }
        else if(fileName.contains(".zip") || fileName.contains(".rar")) // Archive file
        {
            fileType = fileName.contains(".zip") ? "application/zip" : "application/x-rar-compressed";
        }
        else if(fileName.contains(".rtf")) // RTF file
        {
            fileType = "application/rtf";
        }
        else if(fileName.contains(".wav") || fileName.contains(".mp3")) // WAV audio file
        {
            fileType = "audio/x-wav";
        }
        else if(fileName.contains(".gif")) // GIF file
        {
            fileType = "image/gif";
        }
        else if(fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png")) // Image file
        {
            fileType = "image/jpeg";
        }
        else if(fileName.contains(".txt")) // Text file
        {
            fileType = "text/plain";
        }
        else if(fileName.contains(".3gp") || fileName.contains(".mpg") ||
                fileName.contains(".mpeg") || fileName.contains(".mpe") || fileName.contains(".mp4") || fileName.contains(".avi")) // Video files
        {
            fileType = "video/*";
        }
        else
        {
            fileType = "*/*";
        }

        return fileType;
    }

    /**
     * Returns local date and time as "yyyy-MM-dd HH:mm:ss". The time fields set on ResultDate
     * never reach the output, because the pattern has no time part. The time comes from a separate
     * Calendar read, with each part padded, so 9:05:07 becomes "09:05:07".
     */
    public static String getTheCurrentDateTime(){
        String AlignedDate = "";

        String DATE_FORMAT_NOW = "yyyy-MM-dd";
        DateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.ENGLISH);
        Date ResultDate = new Date();
        ResultDate.setHours(0);
        ResultDate.setMinutes(0);
        ResultDate.setSeconds(1);

        Calendar now = Calendar.getInstance();
        int seconds = now.get(Calendar.SECOND);
        int minutes = now.get(Calendar.MINUTE);
        int hour = now.get(Calendar.HOUR_OF_DAY);

        String sSeconds = Integer.toString(seconds);
        String sMinutes = Integer.toString(minutes);
        String sHours = Integer.toString(hour);

        //Pad each time part to two digits
        if(hour<10)
            sHours = "0" + sHours;

        if(minutes<10)
            sMinutes = "0" + sMinutes;

        if(seconds<10)
            sSeconds = "0" + sSeconds;

        AlignedDate = sdf.format(ResultDate); //this gives the required format for Today's date
        AlignedDate = AlignedDate + " " + sHours + ":" + sMinutes + ":" + sSeconds;

        return AlignedDate;
    }

    /**
     * Puts "R" before the number formatted for the device locale, so 1234.5 gives "R1,234.5" in an
     * English locale.
     */
    public static String FormatCurrency(double theCurrency){
        String CurrencyString = "R" + NumberFormat.getNumberInstance(Locale.getDefault()).format(theCurrency);
        return CurrencyString;
    }

    /**
     * Returns the display name from the first row for a content URI; a URI without that column
     * throws.
     */
    public static String getNameFromURI(Uri uri, Activity act){
        Cursor c = act.getContentResolver().query(uri, null, null, null, null);
        c.moveToFirst();
        return c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
    }

    /**
     * Returns the active network's subtype name when it is both connected and available. Otherwise
     * it returns "NoConnectionFound" when there is no active network, or "DataOffUnavailable";
     * callers compare against these two strings.
     */
    public static String hasInternetAccess(ConnectivityManager s_cm) {

        NetworkInfo networkInfo = s_cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo == null) {
            return "NoConnectionFound";
        }

        String newWorkType = networkInfo.getSubtypeName();

        boolean isConnected = networkInfo.isConnected();
        boolean isAvailable = networkInfo.isAvailable();

        if(isConnected && isAvailable){
            return newWorkType;
        }else{
            return "DataOffUnavailable";
        }
    }
}
