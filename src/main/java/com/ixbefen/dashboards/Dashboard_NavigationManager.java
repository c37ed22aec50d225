/*
 * Picks which dashboard activity to open from the user's stored dashboard setting. The constructor
 * opens the local database and builds a UserDatabaseManager over it. Navigate then reads the
 * setting and starts either FarmDashboard or GenericDashboard from the supplied context.
 */
package com.ixbefen.dashboards;

import android.content.Context;
import android.content.Intent;

import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.util.List;

public class Dashboard_NavigationManager {

    //region Local veriables
    private Context theContext;
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private int CompanyId = 0;
    //endregion

    public Dashboard_NavigationManager(int CompanyId,Context context)
    {
        this.CompanyId = CompanyId;
        this.theContext =  context;

        dbm.setContext(context);
        dbm.initialize();

        udbm = new UserDatabaseManager(dbm.getTheDatabase());
    }

    public void Navigate(){

        try {
            // Only the first setting is used, and the dashboard name is the text after its first
            // colon, so "x:Farming Production" opens the farm dashboard, matched
            // case-insensitively.
            List<UserSetting> lstUserSettings = udbm.getDashboardNameUserSetting();
            if(lstUserSettings.size() > 0){

                String dashboard = lstUserSettings.get(0).getsettingName().split(":")[1];

                // Any other name, or no setting at all, opens the generic dashboard.
                if(dashboard.equalsIgnoreCase("Farming Production")){
                    Intent i = new Intent(theContext, FarmDashboard.class);
                    theContext.startActivity(i);
                }else{
                    Intent i = new Intent(theContext, GenericDashboard.class);
                    theContext.startActivity(i);
                }

            }else{
                Intent i = new Intent(theContext, GenericDashboard.class);
                theContext.startActivity(i);
            }
        }catch (Exception ex){
            Intent i = new Intent(theContext, GenericDashboard.class);
            theContext.startActivity(i);
        }
    }
}
