/*
 * Turns a tap on a subject row into a stored subject key and then the next screen. The adapter's
 * category picks a table, and the row position picks a key inside it. The key is written to the
 * shared 'subject' preference, and only then is an OpenSecondAction for the same category passed
 * to AdManager.showInterstitial with the 'subjectpref' key. Each table's order has to match the
 * order of the names and images the adapter shows for that category, because the position is the
 * only link between a row and its key.
 */
package app.ui.cards;

import android.view.View;

import app.ads.AdManager;
import app.screens.OpenSecondAction;
import ncert.class1to12.books.creaticx.SubjectActivity;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter subjectAdapter;
    public final int position;

    public SubjectClickListener(SubjectAdapter subjectAdapter, int position) {
        this.subjectAdapter = subjectAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The category is fixed when the adapter is built, so every row of one list uses the same
        // table.
        int category = subjectAdapter.category;
        // positions not listed below fall back to mathematics
        String subject = "mathematics";

        // Categories 0 and 1 share the same three entries: position 0 is english, 1 is mathematics
        // and 2 is hindi.
        if (category == 0) {
            if (position == 0) {
                subject = "english";
            } else if (position == 1) {
                subject = "mathematics";
            } else if (position == 2) {
                subject = "hindi";
            }
        } else if (category == 1) {
            if (position == 0) {
                subject = "english";
            } else if (position == 1) {
                subject = "mathematics";
            } else if (position == 2) {
                subject = "hindi";
            }
        } else if (category == 2) {
            if (position == 0) {
                subject = "environmental";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            }
        } else if (category == 3) {
            if (position == 0) {
                subject = "environmental";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            }
        } else if (category == 4) {
            if (position == 0) {
                subject = "environmental";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            }
        } else if (category == 5) {
            if (position == 0) {
                subject = "science";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            } else if (position == 4) {
                subject = "socialstudies";
            } else if (position == 5) {
                subject = "sanskrit";
            }
        } else if (category == 6) {
            if (position == 0) {
                subject = "science";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            } else if (position == 4) {
                subject = "socialstudies";
            } else if (position == 5) {
                subject = "sanskrit";
            }
        } else if (category == 7) {
            if (position == 0) {
                subject = "science";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            } else if (position == 4) {
                subject = "socialstudies";
            } else if (position == 5) {
                subject = "sanskrit";
            }
        } else if (category == 8) {
            if (position == 0) {
                subject = "science";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            } else if (position == 4) {
                subject = "socialstudies";
            } else if (position == 5) {
                subject = "sanskrit";
            } else if (position == 6) {
                subject = "it";
            } else if (position == 7) {
                subject = "pe";
            }
        } else if (category == 9) {
            if (position == 0) {
                subject = "science";
            } else if (position == 1) {
                subject = "english";
            } else if (position == 2) {
                subject = "mathematics";
            } else if (position == 3) {
                subject = "hindi";
            } else if (position == 4) {
                subject = "socialstudies";
            } else if (position == 5) {
                subject = "sanskrit";
            }
        } else if (category == 10) {
            if (position == 0) {
                subject = "chemistry";
            } else if (position == 1) {
                subject = "physics";
            } else if (position == 2) {
                subject = "biology";
            } else if (position == 3) {
                subject = "sanskrit";
            } else if (position == 4) {
                subject = "accountancy";
            } else if (position == 5) {
                subject = "mathematics";
            } else if (position == 6) {
                subject = "statistics";
            } else if (position == 7) {
                subject = "psychology";
            } else if (position == 8) {
                subject = "geography";
            } else if (position == 9) {
                subject = "hindi";
            } else if (position == 10) {
                subject = "sociology";
            } else if (position == 11) {
                subject = "english";
            } else if (position == 12) {
                subject = "ps";
            } else if (position == 13) {
                subject = "history";
            } else if (position == 14) {
                subject = "economics";
            } else if (position == 15) {
                subject = "bs";
            } else if (position == 16) {
                subject = "hc";
            } else if (position == 17) {
                subject = "gd";
            } else if (position == 18) {
                subject = "cct";
            } else if (position == 19) {
                subject = "hs";
            } else if (position == 20) {
                subject = "cw";
            } else if (position == 21) {
                subject = "fa";
            } else if (position == 22) {
                subject = "ip";
            } else if (position == 23) {
                subject = "cs";
            }
        } else if (category == 11) {
            if (position == 0) {
                subject = "chemistry";
            } else if (position == 1) {
                subject = "physics";
            } else if (position == 2) {
                subject = "biology";
            } else if (position == 3) {
                subject = "sanskrit";
            } else if (position == 4) {
                subject = "accountancy";
            } else if (position == 5) {
                subject = "mathematics";
            } else if (position == 6) {
                subject = "psychology";
            } else if (position == 7) {
                subject = "geography";
            } else if (position == 8) {
                subject = "hindi";
            } else if (position == 9) {
                subject = "sociology";
            } else if (position == 10) {
                subject = "english";
            } else if (position == 11) {
                subject = "ps";
            } else if (position == 12) {
                subject = "history";
            } else if (position == 13) {
                subject = "economics";
            } else if (position == 14) {
                subject = "bs";
            } else if (position == 15) {
                subject = "hc";
            } else if (position == 16) {
                subject = "gd";
            } else if (position == 17) {
                subject = "hs";
            }
        } else {
            if (position == 0) {
                subject = "english";
            } else if (position == 2) {
                subject = "hindi";
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the key is in place before the next screen is requested below.
        subjectAdapter.prefsEditor.putString("subject", subject);
        subjectAdapter.prefsEditor.apply();

        // The adapter's context must be SubjectActivity. A null context ends the click with
        // NullPointerException after the key has already been saved.
        SubjectActivity activity = (SubjectActivity) subjectAdapter.context;
        int category1 = subjectAdapter.category;
        if (activity == null) {
            throw null;
        }
        // The category passed on is the adapter's, not the resolved subject; the subject travels
        // only through the preference.
        AdManager.showInterstitial(activity, new OpenSecondAction(activity, category1), "subjectpref");
    }
}
