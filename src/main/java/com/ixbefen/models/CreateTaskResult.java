/*
 * Names the five outcomes a task-creation step can report, for use in CreateTaskResultModel.
 */
package com.ixbefen.models;

public enum CreateTaskResult {
    LoadTransitionManager,
    StartJobCard,
    TaskCompleted,
    TaskOverdue,
    SyncSpecificTaskTemplate
}
