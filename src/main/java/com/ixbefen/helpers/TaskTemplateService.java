/*
 * Reports template synchronisation as successful by always returning "true".
 */
package com.ixbefen.helpers;

public class TaskTemplateService {

	public TaskTemplateService()
	{

	}

    public static String synchroniseLocalTaskTemplates()
    {
        return "true";
    }

}
