/*
 * Bundles a login outcome with connection details (web service URL, server IP address, database
 * name and SQL credentials) as six strings filled by setters and read by getters.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class LoginResult {

    /**
     * The field shares the class's name, which Java allows; inside this class the bare name
     * LoginResult used as a value means this field.
     */
    private String LoginResult;
    private String WebServiceURL;
    /**
     * Address and URL are plain text with no format check, so a malformed value only shows up when
     * a caller uses it.
     */
    private String ServerIPAddress;
    private String DatabaseName;
    private String SQLUsername;
    private String SQLPassword;

    public String GetLoginResult() {
        return LoginResult;
    }

    public String GetWebServiceURL() {
        return WebServiceURL;
    }

    public String GetServerIPAddress() {
        return ServerIPAddress;
    }

    public String GetDatabaseName() {
        return DatabaseName;
    }

    public String GetSQLUsername() {
        return SQLUsername;
    }

    public String GetSQLPassword() {
        return SQLPassword;
    }

    public void SetLoginResult(String loginResult) {
        LoginResult = loginResult;
    }

    public void SetWebServiceURL(String webServiceURL) {
        WebServiceURL = webServiceURL;
    }

    public void SetServerIPAddress(String serverIPAddress) {
        ServerIPAddress = serverIPAddress;
    }

    public void SetDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public void SetSQLUsername(String SQLUsername) {
        this.SQLUsername = SQLUsername;
    }

    public void SetSQLPassword(String SQLPassword) {
        this.SQLPassword = SQLPassword;
    }

}
