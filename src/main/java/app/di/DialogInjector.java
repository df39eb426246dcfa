package app.di;

import com.ixvinix.visualizationvideomaker.ui.dialog.NewEditConfirmationDialog;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

/**
 * Injects dialogs from the application-wide component; the lettered overrides do nothing, so only
 * the two named dialogs receive fields.
 */
public final class DialogInjector extends DialogInjectorBase {

    /**
     * Holds the activity-level component so builder() returns its builder rather than creating a
     * separate one.
     */
    public DialogInjector(SingletonComponent singletonComponent, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    /**
     * Empty overrides: the targets they stand for get no injected fields from this class.
     */
    @Override public void A() { }
    @Override public void B() { }
    @Override public void C() { }
    @Override public void D() { }
    @Override public void E() { }
    @Override public void F() { }
    @Override public void G() { }
    @Override public void H() { }
    @Override public void I() { }
    @Override public void J() { }
    @Override public void K() { }
    @Override public void L() { }
    @Override public void M() { }
    @Override public void N() { }
    @Override public void O() { }
    @Override public void P() { }
    @Override public void Q() { }
    @Override public void R() { }
    @Override public void S() { }
    @Override public void T() { }
    @Override public void U() { }
    @Override public void V() { }
    @Override public void W() { }
    @Override public void X() { }
    @Override public void Y() { }
    @Override public void Z() { }
    @Override public void b() { }
    @Override public void c() { }
    @Override public void d() { }
    @Override public void e() { }
    @Override public void f() { }
    @Override public void g() { }
    @Override public void h() { }
    @Override public void i() { }
    @Override public void j() { }
    @Override public void k() { }
    @Override public void l() { }
    @Override public void m() { }
    @Override public void n() { }
    @Override public void o() { }
    @Override public void p() { }
    @Override public void q() { }
    @Override public void r() { }
    @Override public void s() { }
    @Override public void t() { }
    @Override public void u() { }
    @Override public void v() { }
    @Override public void w() { }
    @Override public void x() { }
    @Override public void y() { }
    @Override public void z() { }
    @Override public void b0() { }
    @Override public void c0() { }
    @Override public void d0() { }
    @Override public void e0() { }
    @Override public void f0() { }
    @Override public void g0() { }
    @Override public void h0() { }
    @Override public void i0() { }
    @Override public void j0() { }
    @Override public void k0() { }
    @Override public void l0() { }
    @Override public void m0() { }
    @Override public void n0() { }
    @Override public void o0() { }
    @Override public void p0() { }
    @Override public void q0() { }
    @Override public void r0() { }
    @Override public void s0() { }
    @Override public void t0() { }
    @Override public void u0() { }
    @Override public void v0() { }
    @Override public void w0() { }
    @Override public void x0() { }
    @Override public void y0() { }
    @Override public void z0() { }
    @Override public void A0() { }
    @Override public void B0() { }
    @Override public void C0() { }
    @Override public void D0() { }
    @Override public void E0() { }
    @Override public void F0() { }
    @Override public void G0() { }
    @Override public void H0() { }
    @Override public void I0() { }
    @Override public void J0() { }
    @Override public void K0() { }
    @Override public void L0() { }
    @Override public void M0() { }
    @Override public void N0() { }
    @Override public void O0() { }
    @Override public void P0() { }
    @Override public void Q0() { }
    @Override public void R0() { }
    @Override public void S0() { }
    @Override public void T0() { }
    @Override public void U0() { }
    @Override public void V0() { }
    @Override public void W0() { }
    @Override public void X0() { }
    @Override public void Y0() { }
    @Override public void Z0() { }
    @Override public void a1() { }
    @Override public void b1() { }
    @Override public void c1() { }
    @Override public void d1() { }
    @Override public void e1() { }
    @Override public void f1() { }
    @Override public void g1() { }
    @Override public void h1() { }
    @Override public void i1() { }
    @Override public void j1() { }
    @Override public void k1() { }
    @Override public void l1() { }
    @Override public void m1() { }
    @Override public void n1() { }
    @Override public void o1() { }
    @Override public void p1() { }
    @Override public void r1() { }

    @Override public void injectNewEditConfirmationDialog(NewEditConfirmationDialog dialog) {
        // Gets the application-wide edit state, so all dialogs share the instance the rest of the
        // app uses.
        dialog.audioEditState = singletonComponent.audioProvider.get();
    }

    @Override public cg.a_2.c_2 builder() {
        // Delegates so dialogs use the same view model key set as the activity.
        return viewModelFactoryComponent.builder();
    }

    @Override public void injectPurchaseNotAvailableDialog(PurchaseNotAvailableDialog dialog) {
        // Assigns the application-wide controller; the field name differs from the provider's
        // type, so check both when renaming.
        dialog.viewModel = singletonComponent.platformProvider.get();
    }
}
