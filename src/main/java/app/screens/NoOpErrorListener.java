package app.screens;

import c.a.b.p;
import c.a.b.t;

import ncert.class1to12.books.creaticx.SecondActivity;

public class NoOpErrorListener implements p.a_2 {
    public final SecondActivity activity;

    public NoOpErrorListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {

    }
}
