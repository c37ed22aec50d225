package com.ixbefen.worklist.other;

import com.ixbefen.tasks.general.MyTasksWithFiltersAct;

/**
 * The diesel and driver dashboards' safety inspections: the filtered task list, opened with
 * FilterName "SAFETY" and workListId "NOTUSED".
 */
public class SafetyInspectionsActivity extends MyTasksWithFiltersAct
{
}
