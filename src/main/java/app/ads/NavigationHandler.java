/*
 * Gates URL opening on two flags, the ad's a().B and the config's w. When either flag is set,
 * navigate sends the URL to the ad if there is one, or else fills in each config URL template.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.jy;

import java.util.Collections;
import java.util.List;

import w7.o1_2;

public final class NavigationHandler {
  public final Context context;
  public final jy cfg;
  public final e10 ad;
  public boolean open;

  public NavigationHandler(Context ctx, e10 c) {
    context = ctx;
    ad = c;
    cfg = new jy(Collections.emptyList(), false);
  }

  public final boolean canOpenUrl() {
    // True when neither flag is set, or when open overrides them; for example, cfg.w true and open
    // false gives false.
    return ((ad == null || !ad.a().B) && !cfg.w) || open;
  }

  public final void navigate(String url) {
    if ((ad != null && ad.a().B) || cfg.w) {
      String action = url == null ? "" : url;
      // A non-null ad takes precedence even when only cfg.w was set.
      if (ad != null) {
        ad.n0(action, null, 3);
        return;
      }
      if (cfg.w) {
        List lst = cfg.x;
        if (lst != null) {
          for (Object obj : lst) {
            String s = (String) obj;
            if (!TextUtils.isEmpty(s)) {
              // The URL is encoded before it is placed into the template.
              s = s.replace("{NAVIGATION_URL}", Uri.encode(action));
              o1_2 utils = s_2.A.c;
              o1_2.i(context, "", s);
            }
          }
        }
      }
    }
  }
}
