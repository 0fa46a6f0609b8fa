// Stand-in for the Google Mobile Ads SDK's internal yb_2 (the interpreter's built-in ids), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum yb_2 {
    a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0, b0, c0, d0, e0, f0, g0, h0, i0, j0, k0, l0, m0, n0
}
