// Stand-in replacement for the ksoap2 class of the same name, written for this project.
// Sends a SOAP 1.1 request with HttpURLConnection and parses the reply with DOM.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class HttpTransportSE {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Nothing to reset: every call opens its own connection. */
    public void reset() {
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        envelope.bodyIn = null;
        byte[] request = serialize((SoapObject) envelope.bodyOut);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request);
            }
            int code = conn.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
            byte[] reply = in == null ? new byte[0] : readAll(in);
            Object body;
            try {
                body = parseBody(reply);
            } catch (Exception e) {
                if (!ok) {
                    throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
                }
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
            if (!ok && !(body instanceof SoapFault)) {
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
            }
            envelope.bodyIn = body;
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] serialize(SoapObject request) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
          .append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS)
          .append("\" xmlns:xsi=\"").append(XSI_NS).append("\"><soap:Body>");
        String method = request.getName();
        sb.append('<').append(method).append(" xmlns=\"").append(escape(request.getNamespace()))
          .append("\">");
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < request.getPropertyCount(); i++) {
            request.getPropertyInfo(i, info);
            Object value = request.getProperty(i);
            if (value == null) {
                sb.append('<').append(info.name).append(" xsi:nil=\"true\"/>");
            } else {
                sb.append('<').append(info.name).append('>').append(escape(String.valueOf(value)))
                  .append("</").append(info.name).append('>');
            }
        }
        sb.append("</").append(method).append("></soap:Body></soap:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = is.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        }
    }

    /** Returns the first element inside soap:Body, converted; a Fault becomes a SoapFault. */
    private static Object parseBody(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // Not supported by every parser (e.g. on Android).
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler()); // throw, without printing to stderr
        Element root = builder.parse(new ByteArrayInputStream(xml)).getDocumentElement();
        Element body = child(root, "Body");
        if (!"Envelope".equals(localName(root)) || body == null) {
            throw new IOException("Reply is not a SOAP envelope");
        }
        Element first = child(body, null);
        if (first == null) {
            return null;
        }
        if ("Fault".equals(localName(first))) {
            return new SoapFault(text(child(first, "faultcode")) + ": "
                    + text(child(first, "faultstring")));
        }
        return convert(first);
    }

    private static Object convert(Element e) {
        String nil = e.getAttributeNS(XSI_NS, "nil");
        if ("true".equals(nil) || "1".equals(nil)) {
            return null;
        }
        if (child(e, null) != null) {
            SoapObject obj = new SoapObject(e.getNamespaceURI(), localName(e));
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    PropertyInfo info = new PropertyInfo();
                    info.name = localName(n);
                    info.setValue(convert((Element) n));
                    obj.addProperty(info);
                }
            }
            return obj;
        }
        String text = e.getTextContent();
        if (text.trim().length() > 0) {
            return new SoapPrimitive(text);
        }
        return new SoapObject(e.getNamespaceURI(), "anyType");
    }

    /** The first element child with the given local name, or the first element if name is null. */
    private static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static String text(Element e) {
        return e == null ? "" : e.getTextContent();
    }
}
