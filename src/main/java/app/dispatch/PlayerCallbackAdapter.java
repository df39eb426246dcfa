/*
 * One adapter for several callback interfaces, whose owner type depends on the method called. With
 * kind 0, a() notifies a player listener and passes it the owner PlaybackInfo's isLoading. b()
 * forwards a result to a wg.l_2 owner, d() calls i.a() on an h7.i_2 owner, and e() sets a
 * ColorEditor's color.
 */
package app.dispatch;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import app.color.ColorEditor;

public final class PlayerCallbackAdapter implements e2.k_2.a_2, j7.a_2.a_3, fb.b_2, ColorPickerView.b_2
{
    public final int kind;
    public final Object owner;
    public PlayerCallbackAdapter(int kind, Object owner)
    {
        this.owner = owner;
        this.kind = kind;
    }
    @Override
    public final void a(Object listener)
    {
        switch (kind) {
            case 0:
                ((androidx.media3.common.p_2.c_2) listener).w();
                // Only kind 0 reads owner here, so only with kind 0 must owner be a PlaybackInfo.
                boolean owner = ((PlaybackInfo) this.owner).isLoading;
                ((androidx.media3.common.p_2.c_2) listener).Q(owner);
                return;

            default:
                ((j2.b_2) listener).k0();
        }
    }

    @Override
    public final void b(Object result)
    {
        wg.l_2 requester = (wg.l_2) owner;
        xg.j_2.f(requester, "$tmp0");
        requester.a(result);
    }

    @Override
    public final Object d()
    {
        ((h7.i_2) owner).i.a();
        return null;
    }

    @Override
    public final void e(int i)
    {
        ((ColorEditor) owner).setColor(i, false, false);
    }
}
