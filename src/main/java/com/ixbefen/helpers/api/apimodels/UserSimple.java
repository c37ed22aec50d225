/*
 * Carries only a user ID, in a public field defaulting to 0.
 */
package com.ixbefen.helpers.api.apimodels;

public class UserSimple {
    public int userID;
}
