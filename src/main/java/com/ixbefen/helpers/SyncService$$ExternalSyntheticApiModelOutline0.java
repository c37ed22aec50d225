/*
 * Static forwarding helpers that call getColor, getSystemService and requestPermissions on
 * particular dashboard, admin, maintenance and task activity instances, so callers can reach those
 * platform methods through one class. Every helper is named m and overloaded only by its parameter
 * types, so the argument types at the call site decide which one runs, and each returns whatever
 * the wrapped call returns.
 */
package com.ixbefen.helpers;

import com.ixbefen.admin.ProfileActivity;
import com.ixbefen.admin.SupportRequestAct;
import com.ixbefen.dashboards.FarmDashboard;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.maintenance.NonConformity_Activity;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.tasks.general.Checklist_FailedStepImageActivity;
import com.ixbefen.tasks.steptypes.StepTypePhoto;

public final class SyncService$$ExternalSyntheticApiModelOutline0 {
    /**
     * Resolves the colour resource id i through the dashboard's own context.
     */
    public static /* synthetic */ int m(FarmDashboard farmDashboard, int i) {
        return farmDashboard.getColor(i);
    }

    public static /* synthetic */ Object m(FarmDashboard farmDashboard, Class cls) {
        return farmDashboard.getSystemService(cls);
    }

    public static /* synthetic */ Object m(GenericDashboard genericDashboard, Class cls) {
        return genericDashboard.getSystemService(cls);
    }

    /**
     * The permission array and request code pass through unchanged, so the activity's
     * permission-result callback receives the same code the caller chose.
     */
    public static /* synthetic */ void m(ProfileActivity profileActivity, String[] strArr, int i) {
        profileActivity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(SupportRequestAct supportRequestAct, String[] strArr, int i) {
        supportRequestAct.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(NonConformity_Activity nonConformity_Activity, String[] strArr, int i) {
        nonConformity_Activity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(ReportFaultActivity reportFaultActivity, String[] strArr, int i) {
        reportFaultActivity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(Checklist_FailedStepImageActivity checklist_FailedStepImageActivity, String[] strArr, int i) {
        checklist_FailedStepImageActivity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(StepTypePhoto stepTypePhoto, String[] strArr, int i) {
        stepTypePhoto.requestPermissions(strArr, i);
    }
}
