package com.ixbefen.worklist.steptypes;

import com.ixbefen.tasks.steptypes.StepTypeMultiAns;

/**
 * A "Multi-Answer Select" step, opened with the "WorkListStepId" extra: the multiple answer step
 * screen.
 */
public class WorkListStepMultiAnswers extends StepTypeMultiAns
{
}
