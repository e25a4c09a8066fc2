// Stand-in for the Google Mobile Ads native ad implementation (y3.lx): a blank test ad headed "Test Ad".
package y3;

import android.graphics.drawable.Drawable;

public class lx extends i3.b_2 {
    /** Icon; the test ad has none. */
    public a_2 c;

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return "Test Ad";
    }

    @Override
    public gm f() {
        return new gm();
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double h() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    /** An ad image. */
    public static class a_2 {
        public final Drawable b;

        a_2(Drawable drawable) {
            b = drawable;
        }
    }
}
