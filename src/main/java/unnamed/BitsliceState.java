package unnamed;

/**
 * The words shared by BitsliceRound, BitslicedCipher and BitslicedPermutation, one long each; every bit
 * position is one lane of the network.
 */
final class BitsliceState {
    /**
     * Every field starts at 0. Each long carries 64 lanes, one per bit, so one pass works on 64
     * blocks at once.
     */
    long $, A, B, C, D, E, F, G, H, I, J, K;
    long L, M, N, O, P, Q, R, S, T, U, V, W;
    long X, Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH;
    long aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT;
    long aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af;
    long ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    long as, at, au, av, aw, ax, ay, az, b, bA, bB, bC;
    long bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    long bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba;
    long bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm;
    long bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by;
    long bz, c, cA, cB, cC, cD, cE, ca, cb, cc, cd, ce;
    long cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq;
    long cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f;
    long g, h, i, j, k, l, lane, m, n, o, p, q;
    /**
     * The fields are package-private so the network classes read and write them directly. Names,
     * not declaration order, tell the words apart.
     */
    long r, s, scratch, t, u, v, w, wire0, wire1, wire10, wire100, wire101;
    long wire102, wire103, wire104, wire105, wire106, wire107, wire108, wire109, wire11, wire110, wire111, wire112;
    long wire113, wire114, wire115, wire116, wire117, wire118, wire119, wire12, wire120, wire121, wire122, wire123;
    long wire124, wire125, wire126, wire127, wire128, wire129, wire13, wire130, wire131, wire132, wire133, wire134;
    long wire135, wire136, wire137, wire138, wire139, wire14, wire140, wire141, wire142, wire143, wire144, wire145;
    long wire146, wire147, wire148, wire149, wire15, wire150, wire151, wire152, wire153, wire154, wire155, wire156;
    long wire157, wire158, wire159, wire16, wire160, wire161, wire162, wire163, wire164, wire165, wire166, wire167;
    long wire168, wire169, wire17, wire170, wire171, wire18, wire19, wire2, wire20, wire21, wire22, wire23;
    long wire24, wire25, wire26, wire27, wire28, wire29, wire3, wire30, wire31, wire32, wire33, wire34;
    long wire35, wire36, wire37, wire38, wire39, wire4, wire40, wire41, wire42, wire43, wire44, wire45;
    long wire46, wire47, wire48, wire49, wire5, wire50, wire51, wire52, wire53, wire54, wire55, wire56;
    long wire57, wire58, wire59, wire6, wire60, wire61, wire62, wire63, wire64, wire65, wire66, wire67;
    long wire68, wire69, wire7, wire70, wire71, wire72, wire73, wire74, wire75, wire76, wire77, wire78;
    long wire79, wire8, wire80, wire81, wire83, wire84, wire85, wire86, wire87, wire88, wire89, wire9;
    long wire90, wire91, wire92, wire93, wire94, wire95, wire96, wire97, wire98, wire99, x, y;
    long z;
}
