/*
 * Reply type that ApiService's write and command endpoints, and its two download calls, decode
 * into. result is public and also reachable through getResult, while body, id and title are
 * private behind lowercase-named accessors.
 */
package com.ixbefen.helpers.api;

public class Post {
    public String result;
    private String body;
    private int id;
    private String title;

    public String getResult() {
        return result;
    }

    public String getbody() {
        return body;
    }
    public int getid() {
        return id;
    }
    public String gettitle() {
        return title;
    }


    public void setResult(String result) {
        this.result = result;
    }

    public void setbody(String body) {
        this.body = body;
    }

    public void setid(int id) {this.id = id;}
    public void settitle(String title) {this.title = title;}
}
