/*
 * Builds ksoap2 SOAP 1.1 requests for a file web service and returns each reply as text. Each
 * public call first sets the method name, which also sets the SOAP action from the fixed
 * namespace. It then adds its string parameters in order and hands the request to submitRequest.
 * The method and action names are instance fields, so calls on one instance must not overlap.
 */
package com.ixbefen.helpers;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SOAPService {

    //region Variables
        private final String fileServerURL = System.getProperty("osha.server", "https://files.example") + "/SOAP-File-Service/SOAPFileService.asmx?wsdl";
        private String ActionName = "";
        private String MethodName = "";
        private static final String NAMESPACE = "http://soapservice.example/";
    //endregion

    public SOAPService(){
    }

    /**
     * Must run before a request is built and sent, because submitRequest reads ActionName;
     * "UploadFile" gives the namespace followed by "UploadFile".
     */
    public void setMethodName(String MethodName){
        this.MethodName = MethodName;
        this.ActionName = NAMESPACE + MethodName;
    }

    /**
     * Sends the Base64 content, file name and company ID as strings and returns the reply text; if
     * every attempt fails, the null result makes toString throw NullPointerException to the
     * caller.
     */
    public String uploadFile(String base64String, String fileName, String companyID){

        setMethodName("UploadFile");

        SoapObject request = new SoapObject(NAMESPACE,MethodName);

        PropertyInfo PI_base64String = new PropertyInfo();
        PI_base64String.name = "base64String";
        PI_base64String.type = PropertyInfo.STRING_CLASS;
        PI_base64String.setValue(base64String);
        request.addProperty(PI_base64String);

        PropertyInfo PI_fileName = new PropertyInfo();
        PI_fileName.name = "fileName";
        PI_fileName.type = PropertyInfo.STRING_CLASS;
        PI_fileName.setValue(fileName);
        request.addProperty(PI_fileName);

        PropertyInfo PI_companyID = new PropertyInfo();
        PI_companyID.name = "companyID";
        PI_companyID.type = PropertyInfo.STRING_CLASS;
        PI_companyID.setValue(companyID);
        request.addProperty(PI_companyID);

        SoapPrimitive result = submitRequest(request);
        return result.toString();
    }

    /**
     * Sends the format, report name, key names and key values; any exception, including a failed
     * call, comes back as its text instead of being thrown.
     */
    public String DownloadSSRSReportBase64(String format,String reportName,
        String primaryKeyNames, String primaryKeyValues){

        try {
            setMethodName("DownloadSSRSReportBase64");

            SoapObject request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo PI_Format = new PropertyInfo();
            PI_Format.name = "format";
            PI_Format.type = PropertyInfo.STRING_CLASS;
            PI_Format.setValue(format);
            request.addProperty(PI_Format);

            PropertyInfo PI_reportName = new PropertyInfo();
            PI_reportName.name = "reportName";
            PI_reportName.type = PropertyInfo.STRING_CLASS;
            PI_reportName.setValue(reportName);
            request.addProperty(PI_reportName);

            PropertyInfo PI_primaryKeyNames = new PropertyInfo();
            PI_primaryKeyNames.name = "primaryKeyNames";
            PI_primaryKeyNames.type = PropertyInfo.STRING_CLASS;
            PI_primaryKeyNames.setValue(primaryKeyNames);
            request.addProperty(PI_primaryKeyNames);

            PropertyInfo PI_primaryKeyValues = new PropertyInfo();
            PI_primaryKeyValues.name = "primaryKeyValues";
            PI_primaryKeyValues.type = PropertyInfo.STRING_CLASS;
            PI_primaryKeyValues.setValue(primaryKeyValues);
            request.addProperty(PI_primaryKeyValues);

            SoapPrimitive result = submitRequest(request);
            return result.toString();
        }
        catch(Exception ex){
            return ex.toString();
        }
    }

    public String DownloadFileBase64(String filePath){

        // A null path, or one shorter than five characters, gets an error message and no request
        // is sent.
        if (filePath == null || filePath.length() < 5) {
            return "Error! File path is invalid";
        }
        else{
            setMethodName("DownloadFileBase64");
            SoapObject request = new SoapObject(NAMESPACE,MethodName);

            PropertyInfo PI_filePath = new PropertyInfo();
            PI_filePath.name = "filePath";
            PI_filePath.type = PropertyInfo.STRING_CLASS;
            PI_filePath.setValue(filePath);
            request.addProperty(PI_filePath);

            SoapPrimitive result = submitRequest(request);
            return result.toString();
        }
    }

    /**
     * Tries the call up to three times with a 50-second timeout each. It returns the response
     * primitive, or null if all three attempts fail.
     */
    public SoapPrimitive submitRequest(SoapObject request)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // The dotNet flag switches ksoap2 to the element style that .NET services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        SoapPrimitive result = null;
        // The same transport and envelope serve every attempt, so each retry resends the identical
        // request.
        HttpTransportSE httpTransport = new HttpTransportSE(fileServerURL,50000);
        httpTransport.reset();

        try
        {
            httpTransport.call(ActionName, envelope);
            // A reply that is not a primitive fails this cast and counts as a failed attempt.
            result = (SoapPrimitive) envelope.getResponse();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Retry once, then make a final call
            try
            {
                httpTransport.call(ActionName, envelope);
                result = (SoapPrimitive) envelope.getResponse();
            }
            catch (Exception f)
            {
                try
                {
                    httpTransport.call(ActionName, envelope);
                    result = (SoapPrimitive) envelope.getResponse();
                }
                catch (Exception a)
                {
                    e.printStackTrace();
                }

                e.printStackTrace();
            }
        }

        return result;
    }
}
