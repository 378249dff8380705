package app.screens;

import c.a.b.p;
import c.a.b.v.h;

import java.util.HashMap;
import java.util.Map;

import ncert.class1to12.books.creaticx.SecondActivity;

public class SubjectRequest extends h {
    public final SecondActivity activity;

    public SubjectRequest(SecondActivity activity, int method, String url, p.b_2 listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> n() {
        Map<String, String> params = new HashMap<>();
        params.put("std", "" + (activity.classNumber + 1));
        params.put("subject", activity.subject);
        return params;
    }
}
