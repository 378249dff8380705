package app.ads2;

import c.d.b.a.a.l;

import ncert.class1to12.books.creaticx.utils.AppOpenManager;

public class AppOpenAdCallback extends l {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager=appOpenManager;
    }

    // the ad was dismissed: drop it and load another
    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b(c.d.b.a.a.a_2 error) {

    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
