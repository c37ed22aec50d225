/*
 * Pairs a CreateTaskResult outcome with an ATKTaskStep to go to. Both public fields are set only
 * by the constructor, which accepts null for either one.
 */
package com.ixbefen.models;

import com.ixbefen.helpers.api.apimodels.ATKTaskStep;

public class CreateTaskResultModel {
    public CreateTaskResult createTaskResult;
    public ATKTaskStep navigateToStep;

    public CreateTaskResultModel(CreateTaskResult createTaskResult, ATKTaskStep navigateToStep)
    {
        this.createTaskResult = createTaskResult;
        this.navigateToStep = navigateToStep;
    }
}
