/*
 * Wires a three-level object graph for a Bluetooth client: one client component built from an
 * Android Context, one device component per address string, and one connection component per
 * device, each made through its own builder. Building starts at a(), whose b_2 builder takes a
 * Context and constructs c_2, whose constructor calls n() to assign every provider field. The
 * client's provider B hands out f_2 builders that construct g_2 for one address, and g_2's
 * provider f hands out d_2 builders that construct e from two booleans and a w3.u_2 value. Each
 * lower component holds references to the components above it and reads their provider fields
 * directly, so device and connection graphs reuse the client's providers rather than rebuilding
 * them.
 */
package com.polidea.rxandroidble2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import b4.h0_2;
import b4.h1_2;
import b4.j1_2;
import b4.k1_2;
import b4.l1_2;
import b4.m1_2;
import b4.o1_2;
import b4.p0_2;
import b4.p1_2;
import b4.q1_2;
import b4.s0_2;
import b4.u0_2;

import e4.f0_2;
import e4.g0_2;
import e4.i0_2;
import e4.j0_2;
import e4.l0_2;
import e4.m0_2;
import e4.n0_2;
import e4.o0_2;

import g4.k0_2;
import g4.r_2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Generated dependency graph that wires the client, its devices and their connections.
 */
@bleshadow.dagger.internal.e
public final class a0_2 {
    /**
     * Entry point of the graph: the returned builder must be given a Context before build()
     * creates the client component.
     */
    public static com.polidea.rxandroidble2.a_2.b_2 a() {
        // The int argument is ignored by this constructor, so this is the same as calling the
        // no-argument constructor.
        return new b_2(0);
    }

    /** Client-level component holding the shared providers. */
    public static final class c_2 implements com.polidea.rxandroidble2.a_2 {
        /**
         * All provider fields below stay null until n() runs from the constructor; n() must assign
         * them before anything calls get() or reads them from a device or connection component.
         */
        public k.c_2<a4.b_2> A;
        public k.c_2<z3.b_2.a_2> B;
        public k.c_2<z3.p_2> C;
        public k.c_2<e4.o_2> D;
        public k.c_2<e4.k_2> E;
        public k.c_2<f0_2> F;
        public k.c_2<j0_2> G;
        public k.c_2<e4.e> H;
        public k.c_2<l0_2> I;
        public k.c_2<n0_2> J;
        public k.c_2<i0_2> K;
        public k.c_2<e4.y_2> L;
        public k.c_2<e4.a0_2> M;
        public k.c_2<e4.x_2> N;
        public k.c_2<e4.m_2> O;
        public k.c_2<Scheduler> P;
        public k.c_2<ExecutorService> Q;
        public k.c_2<com.polidea.rxandroidble2.a_2.c_2> R;
        public k.c_2<e4.g_2> S;
        /**
         * A second String[][] provider besides j: T feeds U, while j feeds k.
         */
        public k.c_2<String[][]> T;
        public k.c_2<g4.l_2> U;
        public k.c_2<c0_2> V;
        public k.c_2<RxBleClient> W;
        public k.c_2<Context> c;
        public k.c_2<ContentResolver> d;
        public k.c_2<LocationManager> e;
        public k.c_2<g4.o_2> f;
        public k.c_2<g4.q_2> g;
        public k.c_2<Integer> h;
        public k.c_2<Boolean> i;
        public k.c_2<String[][]> j;
        public k.c_2<g4.s_2> k;
        public k.c_2<Boolean> l;
        public k.c_2<g4.c0_2> m;
        public k.c_2<g4.e0_2> n;
        public k.c_2<BluetoothManager> o;
        public k.c_2<g4.e> p;
        public k.c_2<k0_2> q;
        public k.c_2<ExecutorService> r;
        public k.c_2<Scheduler> s;
        public k.c_2<f4.b_2> t;
        public k.c_2<f4.a_2> u;
        public k.c_2<b0_2> v;
        public k.c_2<g4.z_2> w;
        public k.c_2<g4.x_2> x;
        public k.c_2<Observable<Boolean>> y;
        public k.c_2<g4.u_2> z;
        /**
         * Field initializers run before the constructor body, so b already refers to this
         * component when n() builds the anonymous provider B that reads it.
         */
        public final a0_2.c_2 b = this;
        /**
         * Kept for o(), which reads it after construction; n() itself works from its Context
         * argument.
         */
        public final Context a;

        /**
         * The static accessors below only hand out fields or method results of the given
         * component, one accessor per value.
         */
        public static k.c_2 c(a0_2.c_2 component) {
            return component.s;
        }

        public static k.c_2 d(a0_2.c_2 component) {
            return component.o;
        }

        public static k.c_2 e(a0_2.c_2 component) {
            return component.u;
        }

        /**
         * Unlike the field accessors, this builds a new k0_2 on each call through r().
         */
        public static k0_2 f(a0_2.c_2 component) {
            return component.r();
        }

        public static k.c_2 g(a0_2.c_2 component) {
            return component.U;
        }

        public static a0_2.c_2 h(a0_2.c_2 component) {
            return component.b;
        }

        public static Context i(a0_2.c_2 component) {
            return component.a;
        }

        public static k.c_2 j(a0_2.c_2 component) {
            return component.q;
        }

        public static k.c_2 k(a0_2.c_2 component) {
            return component.v;
        }

        public static k.c_2 l(a0_2.c_2 component) {
            return component.P;
        }

        public static k.c_2 m(a0_2.c_2 component) {
            return component.Q;
        }

        /**
         * Each call builds a new y3.c_2 around a freshly computed observable from q(), without
         * going through the y provider set up in n().
         */
        @Override
        public y3.c_2 a() {
            Observable<Boolean> observable = q();
            return new y3.c_2(observable);
        }

        /**
         * Unlike a(), this goes through the W provider built at the end of n(), so it depends on
         * n() having completed.
         */
        @Override
        public RxBleClient b() {
            return W.get();
        }

        /** Creates every provider of the client graph. */
        public final void n(Context context) {
            // The Context is wrapped once and the same wrapper c is passed to every factory below
            // that needs the Context.
            bleshadow.dagger.internal.h_2 contextInstance = bleshadow.dagger.internal.k_2.a(context);
            c = contextInstance;
            // The assignment to the typed field and the cast to the concrete factory happen in one
            // expression so the concrete type can be passed on to g4.p_2.
            i_2 contentResolverFactory = (i_2) (d = new i_2(contextInstance));
            s_2 locationManagerFactory = (s_2) (e = new s_2(contextInstance));
            f = new g4.p_2(contentResolverFactory, locationManagerFactory);
            g = bleshadow.dagger.internal.g_2.b(new r_2(contextInstance));
            k.c_2<Context> contextProvider = c;
            h = new z_2(contextProvider);
            // The wrapped provider is stored in i and also kept in a local so it can be passed
            // straight to w_2.
            k.c_2 contextFlagProvider = this.i = bleshadow.dagger.internal.g_2.b(new q_2(contextProvider));
            // This one j_2 instance is passed to most version-dependent factories below, including
            // j, m, l, w, y, D, H, K, N, T and R's siblings.
            j_2 sdkFactory = j_2.a_2.a;
            k.c_2<Integer> intProvider = h;
            w_2 permissionArraysFactory = (w_2) (j = new w_2(sdkFactory, intProvider, contextFlagProvider));
            k.c_2<g4.q_2> checkerProvider = g;
            // k combines the g checker with the j permission arrays; k is read again at the end of
            // n() for the d0_2 factory.
            k.c_2 statusProvider = bleshadow.dagger.internal.g_2.b(new g4.t_2(checkerProvider, permissionArraysFactory));
            k = statusProvider;
            k.c_2<Context> managerContextProvider = c;
            o_2 flagFactory = new o_2(managerContextProvider, sdkFactory);
            l = flagFactory;
            k.c_2<g4.o_2> serviceStateProvider = f;
            k.c_2<Integer> statusIntProvider = h;
            // m and n take the same three inputs f, k and l; m additionally takes the Integer
            // provider h and the shared j_2 instance.
            m = new g4.d0_2(serviceStateProvider, statusProvider, statusIntProvider, sdkFactory, flagFactory);
            k.c_2<Boolean> contextFlag = this.i;
            this.n = new g4.f0_2(serviceStateProvider, statusProvider, flagFactory, contextFlag);
            com.polidea.rxandroidble2.f_2 bluetoothManagerFactory = (com.polidea.rxandroidble2.f_2) (o = new com.polidea.rxandroidble2.f_2(managerContextProvider));
            this.p = new g4.f_2(bluetoothManagerFactory);
            com.polidea.rxandroidble2.b_2 adapterFactory = com.polidea.rxandroidble2.b_2.a_2.a;
            q = new g4.l0_2(adapterFactory);
            // The executor provider r is created first because the scheduler provider s is built
            // from it, and s in turn feeds t and u.
            k.c_2 executorProvider = this.r = bleshadow.dagger.internal.g_2.b(com.polidea.rxandroidble2.d_2.a_2.a);
            k.c_2 schedulerProvider = this.s = bleshadow.dagger.internal.g_2.b(new com.polidea.rxandroidble2.e(executorProvider));
            // t is the raw f4.c_2 factory and u its g_2.b-wrapped form; later code, including the
            // device and connection graphs, reads u rather than t.
            u = bleshadow.dagger.internal.g_2.b(t = new f4.c_2(schedulerProvider));
            k.c_2<Context> observerContextProvider = c;
            // v is built from the Context alone and is also read by the connection graph, where
            // e.f() passes it to b4.d0_2.
            w3.h_2 clientStateFactory = (w3.h_2) (this.v = new w3.h_2(observerContextProvider));
            g4.b0_2 stateFactory = g4.b0_2.a_2.a;
            k.c_2<g4.c0_2> statusImplProvider = m;
            k.c_2<g4.e0_2> altStatusImplProvider = this.n;
            u_2 locationStatusFactory = new u_2(sdkFactory, stateFactory, statusImplProvider, altStatusImplProvider);
            this.w = locationStatusFactory;
            g4.y_2 observerFactory = (g4.y_2) (x = new g4.y_2(observerContextProvider, locationStatusFactory));
            t_2 observableFactory = (t_2) (y = new t_2(sdkFactory, observerFactory));
            k.c_2<k0_2> adapterWrapperProvider = q;
            com.polidea.rxandroidble2.g_2 sharedInstanceFactory = com.polidea.rxandroidble2.g_2.a_2.a;
            // The raw cast lets the concrete w3.h_2 factory fill a constructor parameter typed as
            // a generic provider.
            this.z = new g4.v_2(adapterWrapperProvider, (k.c_2) clientStateFactory, observableFactory, locationStatusFactory, sharedInstanceFactory);
            k.c_2 cacheProvider = A = bleshadow.dagger.internal.g_2.b(a4.c_2.a_2.a);
            // Each get() creates a new f_2 builder bound to this component through b, so every
            // device component built from it shares this client's providers.
            k.c_2 deviceBuilderProvider = B = new k.c_2<z3.b_2.a_2>() {
                @Override
                public z3.b_2.a_2 get() {
                    return new a0_2.f_2(a0_2.c_2.this.b);
                }
            };
            // C joins the provider A with the builder provider B; the O factory and the d0_2
            // factory both read C.
            C = bleshadow.dagger.internal.g_2.b(new z3.q_2(cacheProvider, deviceBuilderProvider));
            e4.q_2 scanSetupFactory = e4.q_2.a_2.a;
            e4.t_2 scanFilterFactory = e4.t_2.a_2.a;
            k.c_2 scanSetupProvider = D = bleshadow.dagger.internal.g_2.b(new p_2(sdkFactory, scanSetupFactory, scanFilterFactory));
            g4.n0_2 parserFactory = g4.n0_2.a_2.a;
            k.c_2 scanCallbackProvider = bleshadow.dagger.internal.g_2.b(new e4.l_2(parserFactory, scanSetupProvider));
            E = scanCallbackProvider;
            g0_2 scanResultFactory = new g0_2(sharedInstanceFactory);
            F = scanResultFactory;
            k.c_2<k0_2> scanAdapterProvider = q;
            e4.k0_2 scanOperationFactory = (e4.k0_2) (G = new e4.k0_2(scanAdapterProvider, scanCallbackProvider, scanResultFactory));
            e4.f_2 scanModeFactory = new e4.f_2(sdkFactory);
            H = scanModeFactory;
            m0_2 scanApiOperationFactory = (m0_2) (I = new m0_2(scanAdapterProvider, scanCallbackProvider, scanResultFactory, scanModeFactory));
            o0_2 scanSettingsOperationFactory = (o0_2) (J = new o0_2(scanAdapterProvider, scanCallbackProvider, scanResultFactory, scanModeFactory));
            K = bleshadow.dagger.internal.g_2.b(new y_2(sdkFactory, scanOperationFactory, scanApiOperationFactory, scanSettingsOperationFactory));
            k.c_2<k0_2> preconditionAdapterProvider = q;
            k.c_2<g4.z_2> locationStatusProvider = this.w;
            e4.z_2 preconditionFactory = new e4.z_2(preconditionAdapterProvider, locationStatusProvider);
            L = preconditionFactory;
            e4.b0_2 scanPreconditionFactory = (e4.b0_2) (M = new e4.b0_2(preconditionFactory, sharedInstanceFactory));
            // N takes both L and M, and M itself was built from L, so L must be assigned first.
            N = new x_2(sdkFactory, preconditionFactory, scanPreconditionFactory);
            k.c_2<z3.p_2> deviceProviderRef = C;
            O = new e4.n_2(deviceProviderRef);
            P = bleshadow.dagger.internal.g_2.b(com.polidea.rxandroidble2.c_2.a_2.a);
            k.c_2 callbackExecutorProvider = Q = bleshadow.dagger.internal.g_2.b(com.polidea.rxandroidble2.h_2.a_2.a);
            k.c_2<ExecutorService> operationExecutorProvider = this.r;
            k.c_2<Scheduler> sharedSchedulerProvider = P;
            // R combines the executor r, the scheduler P and the executor Q; the connection graph
            // reads P and Q directly from this component as well.
            R = new n_2(operationExecutorProvider, sharedSchedulerProvider, callbackExecutorProvider);
            k.c_2<k0_2> queueAdapterProvider = q;
            k.c_2<e4.e> scanModeProvider = H;
            k.c_2<e4.k_2> scanCallbackRef = E;
            k.c_2<e4.m_2> scanEventProvider = O;
            S = new e4.h_2(queueAdapterProvider, scanModeProvider, scanCallbackRef, scanEventProvider);
            k.c_2<Integer> tableIntProvider = h;
            // T uses only the shared j_2 instance and h, while j also needs the flag provider i.
            T = new v_2(sdkFactory, tableIntProvider);
            k.c_2<g4.q_2> tableCheckerProvider = g;
            k.c_2<String[][]> stringTableProvider = T;
            // U is read by device components through b.U, so it has to be set before any device
            // graph is built.
            U = bleshadow.dagger.internal.g_2.b(new g4.m_2(tableCheckerProvider, stringTableProvider));
            k.c_2<g4.e> managerWrapperProvider = this.p;
            k.c_2<k0_2> clientAdapterProvider = q;
            k.c_2<f4.a_2> operationQueueProvider = u;
            k.c_2<b0_2> clientStateProvider = this.v;
            k.c_2<g4.z_2> locationStatusRef = this.w;
            k.c_2<g4.u_2> stateObservableProvider = this.z;
            k.c_2<z3.p_2> deviceProviderHandle = C;
            k.c_2<i0_2> scanSetupHandle = K;
            k.c_2<e4.x_2> scanPreconditionHandle = N;
            k.c_2<e4.m_2> scanEventHandle = O;
            k.c_2<Scheduler> bluetoothSchedulerProvider = this.s;
            k.c_2<com.polidea.rxandroidble2.a_2.c_2> clientConfigProvider = R;
            k.c_2<e4.g_2> scanStarterProvider = S;
            k.c_2<g4.s_2> statusRef = k;
            k.c_2<g4.l_2> permissionCheckProvider = U;
            // Every field passed here was assigned above; moving this line earlier would hand null
            // providers to d0_2, since unassigned fields read as null.
            V = new d0_2(managerWrapperProvider, clientAdapterProvider, operationQueueProvider, (k.c_2) clientStateProvider, parserFactory, locationStatusRef, stateObservableProvider, deviceProviderHandle, scanSetupHandle, scanPreconditionHandle, (k.c_2) scanEventHandle, bluetoothSchedulerProvider, clientConfigProvider, (k.c_2) scanStarterProvider, statusRef,
                    permissionCheckProvider);
            // W is the last field assigned, and b() returns its value, so the client is only
            // available once every other provider exists.
            W = bleshadow.dagger.internal.g_2.b(V);
        }

        /**
         * Builds a fresh g4.x_2 from the stored Context on each call, with a location status from
         * p() rather than the x provider.
         */
        public final g4.x_2 o() {
            Context context = a;
            g4.z_2 locationStatus = p();
            return new g4.x_2(context, locationStatus);
        }

        public final g4.z_2 p() {
            // Computes directly what the w factory built in n() produces from the same four
            // inputs: the running SDK level, the shared b0_2 instance, and the m and n providers.
            return u_2.c(Build.VERSION.SDK_INT, g4.b0_2.a_2.a, m, n);
        }

        /**
         * Combines the running SDK level with a fresh o() result, mirroring the y factory without
         * using it.
         */
        public final Observable<Boolean> q() {
            return t_2.c(Build.VERSION.SDK_INT, o());
        }

        /**
         * Each call wraps the platform's default adapter in a new k0_2; g_2.i() relies on this to
         * look up devices.
         */
        public final k0_2 r() {
            return new k0_2(BluetoothAdapter.getDefaultAdapter());
        }

        /**
         * Assigning a before calling n() keeps o(), which reads a, usable once construction
         * returns.
         */
        public c_2(Context context) {
            a = context;
            n(context);
        }
    }

    /** Device-level component bound to one address. */
    public static final class g_2 implements z3.b_2 {
        /**
         * Like the client, every provider field here is null until j() runs from the constructor.
         */
        public k.c_2<String> d;
        public k.c_2<BluetoothDevice> e;
        public k.c_2<b4.c_2.a_2> f;
        public k.c_2<b4.t_2> g;
        public k.c_2<com.jakewharton.rxrelay2.b_2<RxBleConnection.RxBleConnectionState>> h;
        /**
         * Kept raw because a() casts the value it returns to e0_2.
         */
        public k.c_2 i;
        public k.c_2<b4.m_2> j;
        public k.c_2<d4.d0_2> k;
        /**
         * Points at this component so the builder provider f can pass it to each new connection
         * builder.
         */
        public final g_2 c = this;
        public final c_2 b;
        public final String a;

        public static k.c_2 b(g_2 component) {
            return component.k;
        }

        public static k.c_2 c(g_2 component) {
            return component.j;
        }

        public static BluetoothDevice d(g_2 component) {
            return component.i();
        }

        public static d4.d0_2 e(g_2 component) {
            return component.k();
        }

        public static c_2 f(g_2 component) {
            return component.b;
        }

        public static g_2 g(g_2 component) {
            return component.c;
        }

        public static k.c_2 h(g_2 component) {
            return component.d;
        }

        /**
         * The value from i is cast to e0_2 without a check; i is built from z3.o_2 in j().
         */
        @Override
        public e0_2 a() {
            return (e0_2) i.get();
        }

        /**
         * Looks the device up anew on each call through a fresh k0_2 from the client's r(), then
         * passes the result to o_2.f before returning it.
         */
        public final BluetoothDevice i() {
            String address = a;
            BluetoothDevice device = b.r().b(address);
            bleshadow.dagger.internal.o_2.f(device);
            return device;
        }

        /** Creates the providers of the device graph. */
        public final void j(String address) {
            // The address is wrapped once and the same wrapper d is read by the connection graph
            // for its own factories.
            bleshadow.dagger.internal.h_2 addressInstance = (bleshadow.dagger.internal.h_2) (d = bleshadow.dagger.internal.k_2.a(address));
            c_2 clientComponent = b;
            k.c_2<k0_2> adapterProvider = clientComponent.q;
            e = new z3.d_2(addressInstance, adapterProvider);
            // Each get() makes a new d_2 builder tied to the client b and this device component c,
            // so each connection component built from it reads this device's providers.
            k.c_2 connectionBuilderProvider = f = new k.c_2<b4.c_2.a_2>() {
                @Override
                public b4.c_2.a_2 get() {
                    g_2 component;
                    return new d_2((component = g_2.this).b, component.c);
                }
            };
            k.c_2<f4.a_2> operationQueueProvider = clientComponent.u;
            k.c_2<Scheduler> schedulerProvider = clientComponent.P;
            g = new b4.u_2(operationQueueProvider, connectionBuilderProvider, schedulerProvider);
            // The provider h feeds both i and j, so the two use the same provider rather than
            // separate ones.
            k.c_2 stateRelayProvider = h = bleshadow.dagger.internal.g_2.b(z3.f_2.a_2.a);
            k.c_2<BluetoothDevice> deviceProvider = e;
            k.c_2<b4.t_2> connectorProvider = g;
            k.c_2<g4.l_2> permissionCheckProvider = b.U;
            // i needs the device provider e, the connector g, the relay h and the client's U, all
            // assigned above or in the client's n().
            i = bleshadow.dagger.internal.g_2.b(new z3.o_2(deviceProvider, (k.c_2) connectorProvider, stateRelayProvider, permissionCheckProvider));
            k.c_2<com.jakewharton.rxrelay2.b_2<RxBleConnection.RxBleConnectionState>> relayProvider = h;
            j = bleshadow.dagger.internal.g_2.b(new z3.e(relayProvider));
            com.polidea.rxandroidble2.g_2 sharedInstanceFactory = com.polidea.rxandroidble2.g_2.a_2.a;
            // The field k is a z3.h_2 provider, while the k() method computes a value directly;
            // the connection graph uses both forms.
            k = new z3.h_2(sharedInstanceFactory);
        }

        /**
         * Builds a new d4.d0_2 on each call from the shared g_2 instance, without going through
         * the k provider.
         */
        public final d4.d0_2 k() {
            return z3.c_2.f(com.polidea.rxandroidble2.g_2.c());
        }

        /**
         * b and a are set before j() runs, because j() reads the client's providers through b.
         */
        public g_2(c_2 clientComponent, String address) {
            b = clientComponent;
            a = address;
            j(address);
        }
    }

    /** Connection-level component of one device. */
    public static final class e implements b4.c_2 {
        /**
         * As in the other components, these providers are null until f() runs from the
         * constructor.
         */
        public k.c_2<b4.e0_2> A;
        public k.c_2<d4.k_2> B;
        public k.c_2 C;
        public k.c_2<b4.a_2> e_3;
        public k.c_2 f;
        public k.c_2<l1_2> g;
        public k.c_2<f4.e> h;
        public k.c_2<BluetoothGatt> i;
        public k.c_2<c4.c_2> j;
        public k.c_2<w3.u_2> k;
        public k.c_2<d4.d0_2> l;
        public k.c_2<d4.t_2> m;
        public k.c_2<d4.r_2> n;
        public k.c_2 o;
        public k.c_2 p;
        public k.c_2 q;
        public k.c_2 r;
        public k.c_2<j1_2> s;
        public k.c_2 t;
        public k.c_2<b4.m0_2> u;
        public k.c_2<Boolean> v;
        public k.c_2<h0_2> w;
        public k.c_2<b4.k0_2> x;
        public k.c_2<p1_2> y;
        public k.c_2<b4.g0_2> z;
        /**
         * Points at this component; kept alongside the references to the client b and the device
         * c.
         */
        public final e d = this;
        public final c_2 b;
        public final g_2 c;
        /**
         * Holds the first flag boxed; b() unboxes it, so a null here would throw
         * NullPointerException there.
         */
        public final Boolean a;

        /**
         * The set builder is sized for exactly the three values from r, C and h, each cast to
         * b4.n_2 without a check.
         */
        @Override
        public Set<b4.n_2> a() {
            bleshadow.dagger.internal.s_2 setBuilder = new bleshadow.dagger.internal.s_2<>(3);
            setBuilder.a((b4.n_2) r.get());
            setBuilder.a((b4.n_2) C.get());
            setBuilder.a((b4.n_2) h.get());
            return setBuilder.c();
        }

        /**
         * Every call builds a new d4.d_2 from fresh objects (the device lookup, the checker and
         * the timeout value) plus values from the g, e_3 and device j providers.
         */
        @Override
        public d4.d_2 b() {
            BluetoothDevice device = c.i();
            g4.c_2 checker = e();
            l1_2 queue = g.get();
            b4.a_2 callback = e_3.get();
            d4.d0_2 timeoutConfig = c.k();
            // Auto-unboxing the stored Boolean; a null flag would fail here with
            // NullPointerException.
            boolean booleanValue = a;
            b4.m_2 stateHolder = c.j.get();
            return new d4.d_2(device, checker, queue, callback, timeoutConfig, booleanValue, stateHolder);
        }

        @Override
        public l1_2 c() {
            return g.get();
        }

        @Override
        public RxBleConnection d() {
            return s.get();
        }

        /**
         * Creates a new g4.c_2 from the client's Context on each call.
         */
        public final g4.c_2 e() {
            return new g4.c_2(b.a);
        }

        /** Creates the providers of the connection graph. */
        public final void f(Boolean firstFlag, Boolean secondFlag, w3.u_2 configuration) {
            // e_3 is assigned first because g, i and the disconnect factory B all take it.
            this.e_3 = bleshadow.dagger.internal.g_2.b(b4.b_2.a_2.a);
            k.c_2<String> addressProvider = c.d;
            c_2 clientComponent = b;
            k.c_2<k0_2> adapterProvider = clientComponent.q;
            k.c_2 clientStateProvider = clientComponent.v;
            // The connection provider f combines the device's address with the client's adapter q
            // and the client provider v.
            k.c_2 gattProvider = f = bleshadow.dagger.internal.g_2.b(new b4.d0_2(addressProvider, adapterProvider, clientStateProvider));
            k.c_2<Scheduler> schedulerProvider = b.P;
            k.c_2<b4.a_2> callbackProvider = this.e_3;
            u0_2 queueFactory = u0_2.a_2.a;
            // g takes the client's scheduler P, the callback e_3 and f, so it has to follow both.
            g = bleshadow.dagger.internal.g_2.b(new m1_2(schedulerProvider, callbackProvider, gattProvider, queueFactory));
            k.c_2<String> operationAddressProvider = c.d;
            k.c_2 gattRef = f;
            c_2 client = b;
            k.c_2<ExecutorService> executorProvider = client.Q;
            k.c_2<Scheduler> bluetoothSchedulerProvider = client.s;
            // h combines the address, f, the client executor Q and the client scheduler s.
            h = bleshadow.dagger.internal.g_2.b(new f4.f_2(operationAddressProvider, gattRef, executorProvider, bluetoothSchedulerProvider));
            k.c_2<b4.a_2> callbackRef = this.e_3;
            this.i = new b4.g_2(callbackRef);
            b4.h_2 gattFactory = b4.h_2.a_2.a;
            // The same b4.h_2 instance is reused for the b4.i0_2 factory further down.
            j = new c4.d_2(gattFactory);
            // The configuration passed to the builder is wrapped once and used only by the b4.j_2
            // factory below.
            bleshadow.dagger.internal.h_2 configurationInstance = (bleshadow.dagger.internal.h_2) (k = bleshadow.dagger.internal.k_2.a(configuration));
            com.polidea.rxandroidble2.g_2 sharedInstanceFactory = com.polidea.rxandroidble2.g_2.a_2.a;
            // l is this b4.j_2 factory, which is handed to both m and n.
            b4.j_2 timeoutFactory = new b4.j_2(sharedInstanceFactory, configurationInstance);
            l = timeoutFactory;
            k.c_2<l1_2> queueProvider = g;
            k.c_2<BluetoothGatt> bluetoothGattProvider = this.i;
            d4.u_2 gattOperationFactory = (d4.u_2) (m = new d4.u_2(queueProvider, bluetoothGattProvider, timeoutFactory));
            k.c_2<c4.c_2> servicesProvider = j;
            k.c_2<Scheduler> schedulerRef = b.s;
            d4.s_2 operationsFactory = (d4.s_2) (this.n = new d4.s_2(queueProvider, bluetoothGattProvider, servicesProvider, timeoutFactory, schedulerRef, sharedInstanceFactory, gattOperationFactory));
            k.c_2<f4.e> queueHolderProvider = h;
            // o, p, q and r are built in this order because p feeds q, and all of them are passed
            // to the k1_2 factory at the end.
            this.o = bleshadow.dagger.internal.g_2.b(new o1_2((k.c_2) queueHolderProvider, bluetoothGattProvider, (k.c_2) operationsFactory));
            k.c_2<f4.e> queueHolderRef = h;
            k.c_2<d4.r_2> operationsProvider = this.n;
            k.c_2 discoveryProvider = this.p = bleshadow.dagger.internal.g_2.b(new b4.x_2((k.c_2) queueHolderRef, (k.c_2) operationsProvider));
            m_2 notificationFactory = m_2.a_2.a;
            l_2 indicationFactory = l_2.a_2.a;
            k_2 configFactory = k_2.a_2.a;
            k.c_2<BluetoothGatt> notificationGattProvider = this.i;
            k.c_2<l1_2> notificationQueueProvider = g;
            q = bleshadow.dagger.internal.g_2.b(new h1_2(notificationFactory, indicationFactory, configFactory, notificationGattProvider, notificationQueueProvider, discoveryProvider));
            k.c_2<l1_2> mtuQueueProvider = g;
            b4.f_2 mtuFactory = b4.f_2.a_2.a;
            this.r = bleshadow.dagger.internal.g_2.b(new s0_2(mtuQueueProvider, mtuFactory));
            // s starts as an empty delegate so that t, u and the k1_2 factory can take it before
            // the real connection provider exists.
            bleshadow.dagger.internal.f_2 connectionDelegate = (bleshadow.dagger.internal.f_2) (this.s = new bleshadow.dagger.internal.f_2<>(0));
            b4.e checkerFactory = b4.e.a_2.a;
            // t is built from the still-empty delegate s; the delegate is only filled after the
            // k1_2 provider below, so the f_2.b call has to stay after every factory that takes s.
            k.c_2 checkerProvider = t = bleshadow.dagger.internal.g_2.b(new p0_2(connectionDelegate, checkerFactory));
            k.c_2<f4.e> longWriteQueueProvider = h;
            k.c_2<j1_2> connectionProvider = this.s;
            k.c_2<d4.r_2> longWriteOperationsProvider = this.n;
            // u receives h, t, the delegate s and n; the raw casts let these typed providers fill
            // generic parameters.
            u = new b4.n0_2((k.c_2) longWriteQueueProvider, checkerProvider, (k.c_2) connectionProvider, (k.c_2) longWriteOperationsProvider);
            // The second flag is used only through v, which the b4.i_2 factory z takes.
            bleshadow.dagger.internal.h_2 secondFlagInstance = (bleshadow.dagger.internal.h_2) (this.v = bleshadow.dagger.internal.k_2.a(secondFlag));
            b4.i0_2 propertyInfoFactory = new b4.i0_2(gattFactory);
            w = propertyInfoFactory;
            b4.l0_2 lenientHandlerFactory = (b4.l0_2) (x = new b4.l0_2(propertyInfoFactory));
            q1_2 strictHandlerFactory = (q1_2) (y = new q1_2(propertyInfoFactory));
            // z takes v together with x and y, and both x and y are built from the same w.
            b4.i_2 handlerSelectorFactory = (b4.i_2) (z = new b4.i_2(secondFlagInstance, lenientHandlerFactory, strictHandlerFactory));
            b4.f0_2 operationCheckerFactory = (b4.f0_2) (A = new b4.f0_2(handlerSelectorFactory));
            k.c_2<j1_2> delegatedConnection = this.s;
            k.c_2<f4.e> connectionQueueProvider = h;
            k.c_2<l1_2> connectionCallbackQueue = g;
            k.c_2<BluetoothGatt> connectionGattProvider = this.i;
            k.c_2 serviceDiscoveryProvider = this.o;
            k.c_2 notificationProvider = q;
            k.c_2 mtuProvider = this.r;
            k.c_2 discoveryRef = this.p;
            k.c_2<d4.r_2> connectionOperationsProvider = this.n;
            k.c_2<b4.m0_2> longWriteBuilderProvider = u;
            k.c_2<Scheduler> connectionSchedulerProvider = b.s;
            // The connection provider is created before its delegate to break the dependency cycle.
            bleshadow.dagger.internal.f_2.b(delegatedConnection,
                    bleshadow.dagger.internal.g_2.b(new k1_2((k.c_2) connectionQueueProvider, connectionCallbackQueue, connectionGattProvider, serviceDiscoveryProvider, notificationProvider, mtuProvider, discoveryRef, (k.c_2) connectionOperationsProvider, (k.c_2) longWriteBuilderProvider,
                    connectionSchedulerProvider, operationCheckerFactory)));
            // The disconnect factory B draws on all three levels: g and e_3 from this component,
            // the address, k and j from the device, and the manager o and scheduler s from the
            // client.
            k.c_2<l1_2> disconnectQueueProvider = g;
            k.c_2<b4.a_2> disconnectCallbackProvider = this.e_3;
            g_2 deviceComponent = c;
            k.c_2<String> disconnectAddressProvider = deviceComponent.d;
            c_2 clientRef = b;
            k.c_2<BluetoothManager> bluetoothManagerProvider = clientRef.o;
            k.c_2<Scheduler> disconnectSchedulerProvider = clientRef.s;
            k.c_2<d4.d0_2> timeoutProvider = deviceComponent.k;
            k.c_2<b4.m_2> stateProvider = deviceComponent.j;
            d4.l_2 disconnectFactory = (d4.l_2) (B = new d4.l_2(disconnectQueueProvider, disconnectCallbackProvider, disconnectAddressProvider, bluetoothManagerProvider, disconnectSchedulerProvider, timeoutProvider, stateProvider));
            k.c_2<f4.a_2> clientQueueProvider = clientRef.u;
            // C joins the client's u with the factory B, and is one of the three values that a()
            // collects.
            C = bleshadow.dagger.internal.g_2.b(new b4.z_2(clientQueueProvider, disconnectFactory));
        }

        /**
         * b, c and a are assigned before f() runs, because f() reads the client and device
         * providers through b and c.
         */
        public e(c_2 clientComponent, g_2 deviceComponent, Boolean firstFlag, Boolean secondFlag, w3.u_2 configuration) {
            b = clientComponent;
            c = deviceComponent;
            a = firstFlag;
            f(firstFlag, secondFlag, configuration);
        }
    }

    /** Builder of the connection component. */
    public static final class d_2 implements b4.c_2.a_2 {
        /**
         * c and d are boxed so an unset flag stays null until build(); both setter pairs below
         * write the same fields, and a later call overwrites an earlier one.
         */
        public Boolean c;
        public Boolean d;
        public w3.u_2 e;
        public final c_2 a;
        public final g_2 b;

        /**
         * Sets the same field c as d(boolean); whichever is called last wins.
         */
        @Override
        public b4.c_2.a_2 a(boolean value) {
            c = value;
            return this;
        }

        @Override
        public b4.c_2.a_2 b(boolean value) {
            d = value;
            return this;
        }

        /**
         * Each of the three values is passed to o_2.a with its class before the connection
         * component is built; c becomes the component's first flag and d its second.
         */
        @Override
        public b4.c_2 build() {
            bleshadow.dagger.internal.o_2.a(c, Boolean.class);
            bleshadow.dagger.internal.o_2.a(d, Boolean.class);
            bleshadow.dagger.internal.o_2.a(e, w3.u_2.class);
            return new e(a, b, c, d, e);
        }

        /**
         * getClass() on a null configuration throws NullPointerException before the field is
         * changed.
         */
        @Override
        public b4.c_2.a_2 c(w3.u_2 configuration) {
            configuration.getClass();
            e = configuration;
            return this;
        }

        /**
         * Same effect as a(boolean), but returns the concrete builder type.
         */
        public d_2 d(boolean value) {
            c = value;
            return this;
        }

        public d_2 e(w3.u_2 configuration) {
            configuration.getClass();
            e = configuration;
            return this;
        }

        public d_2 f(boolean value) {
            d = value;
            return this;
        }

        /**
         * Both parent components are fixed here, so one builder always builds connections for one
         * device of one client.
         */
        public d_2(c_2 clientComponent, g_2 deviceComponent) {
            a = clientComponent;
            b = deviceComponent;
        }
    }

    /** Builder of the device component. */
    public static final class f_2 implements z3.b_2.a_2 {
        /**
         * Null until a() or b() sets it; build() passes it to the device component as its address.
         */
        public String b;
        public final c_2 a;

        /**
         * getClass() throws NullPointerException on a null address, so the field never takes null
         * through this setter.
         */
        @Override
        public z3.b_2.a_2 a(String address) {
            address.getClass();
            b = address;
            return this;
        }

        public f_2 b(String address) {
            address.getClass();
            b = address;
            return this;
        }

        /**
         * The address is passed to o_2.a before a new g_2 is built, and that constructor
         * immediately runs the device graph setup.
         */
        @Override
        public z3.b_2 build() {
            bleshadow.dagger.internal.o_2.a(b, String.class);
            return new g_2(a, b);
        }

        /**
         * The client component is fixed here, so every device built from this builder shares that
         * client's providers.
         */
        public f_2(c_2 clientComponent) {
            a = clientComponent;
        }
    }

    /** Builder of the client component. */
    public static final class b_2 implements com.polidea.rxandroidble2.a_2.b_2 {
        /**
         * Null until a() or b() sets it; build() passes it to the client component.
         */
        public Context a;

        public b_2() {}

        @Override
        public com.polidea.rxandroidble2.a_2.b_2 a(Context context) {
            context.getClass();
            a = context;
            return this;
        }

        public b_2 b(Context context) {
            context.getClass();
            a = context;
            return this;
        }

        /**
         * The Context is passed to o_2.a before a new c_2 is built, and that constructor
         * immediately runs n().
         */
        @Override
        public com.polidea.rxandroidble2.a_2 build() {
            bleshadow.dagger.internal.o_2.a(a, Context.class);
            return new c_2(a);
        }

        /**
         * Takes and ignores an int; used by the outer a() method.
         */
        public b_2(int i) {}
    }
}
