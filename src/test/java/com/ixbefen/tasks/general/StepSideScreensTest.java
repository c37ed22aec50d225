package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TaskTypeStep;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.maintenance.ReplacePartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubhost.Host;

/** Screens a task step would open, launched by the host: the sketch pad, the failed-checklist photo and the part replacement. */
@RunWith(RobolectricTestRunner.class)
public class StepSideScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());

    @Test
    public void sketchPadReturnsTheDrawnSketch() {
        Host host = new Host().launch(DrawSketchActivity.class).click("btnBegin");
        View pad = host.view("imageView1");
        int w = pad.getWidth(), h = pad.getHeight();
        touch(pad, MotionEvent.ACTION_DOWN, 2, 2);
        touch(pad, MotionEvent.ACTION_MOVE, w - 2, h - 2);
        touch(pad, MotionEvent.ACTION_UP, w - 2, h - 2);
        Activity sketch = host.current();

        host.click("button3");

        assertEquals(1, shadowOf(sketch).getResultCode());
        byte[] png = Base64.decode(shadowOf(sketch).getResultIntent().getStringExtra("ImageData"), Base64.DEFAULT);
        Bitmap drawn = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(w, drawn.getWidth());
        assertEquals(Color.BLACK, drawn.getPixel(w / 2, h / 2)); // on the stroke
        assertEquals(Color.WHITE, drawn.getPixel(1, h - 2)); // background
    }

    @Test
    public void failedStepPhotoIsRequiredThenSavedWithTheCommentOnItsStep() throws Exception {
        int stepId = checklistStep("Tyres");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        giveTheDeviceACamera(app);

        Host host = new Host().launch(new Intent(app, Checklist_FailedStepImageActivity.class)
                .putExtra("WorkListStepId", String.valueOf(stepId)).putExtra("Question", "Tyres good?"));
        assertEquals("Tyres good?", ((TextView) host.view("tvQuestion")).getText().toString());
        host.click("btnContinue");
        assertEquals("Photograph is required in order to proceed!", host.toast());

        host.click("btnRetakePhoto");
        Uri output = host.external.get(0).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(new File(app.getFilesDir(), "external_files"), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity screen = host.answer(Activity.RESULT_OK, null).type("edComments", "Left front tyre cut").current();
        host.click("btnContinue");

        assertTrue(screen.isFinishing());
        ATKTaskStep step = wdbm.getSpecificWorkListStep(stepId).get(0);
        assertEquals("Left front tyre cut", step.getnotes());
        assertTrue(step.getmediaUrl().length() > 10);
    }

    @Test
    public void partReplacementIsKeptInTheStepNotesAndShownAgain() {
        int stepId = checklistStep("250");
        Intent open = new Intent(app, ReplacePartActivity.class).putExtra("WorklistStepId", String.valueOf(stepId));
        Host host = new Host().launch(open);
        assertEquals("250", ((EditText) host.view("edPartHours")).getText().toString());

        host.type("edCategory", "Filters").type("edPartNumber", "P1;2").type("edPartHours", "many").click("btnContinue");

        assertEquals("Filters$XX_AA_XX$;P1,2$XX_BB_XX$;$XX_CC_XX$;$XX_DD_XX$;$XX_EE_XX$;$XX_FF_XX$;0$XX_GG_XX$",
                wdbm.getSpecificWorkListStep(stepId).get(0).getnotes());
        host.launch(open);
        assertEquals("P1,2", ((EditText) host.view("edPartNumber")).getText().toString());
        assertEquals("0", ((EditText) host.view("edPartHours")).getText().toString());
    }

    /** A checklist step of a task, as TaskHelper makes it from its template. */
    private int checklistStep(String name) {
        TaskTypeStep template = new TaskTypeStep();
        template.settaskStepTypeID(8);
        template.setstepOrder(1);
        template.setname(name);
        template.setquestion("Tyres good?");
        template.setexpectedAnswer("");
        template.setdescription("");
        ATKTaskStep step = TaskHelper.createWorklistSteps(TaskHelper.createATKTaskID(), Collections.singletonList(template), false, "0").get(0);
        wdbm.insertATKTaskStepsEdited(Collections.singletonList(step));
        return step.getatkTaskStepID();
    }

    /** A camera app, as a device has, to take ACTION_IMAGE_CAPTURE. */
    public static void giveTheDeviceACamera(Application app) {
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
