/*
 * Runs a fixed boolean network over the words held in a shared BitsliceState, using only bitwise
 * AND, OR, XOR and AND-NOT, so each bit position of the words is computed independently by the
 * same formula. The cipher holds one reference to that state, and transform reads and rewrites its
 * fields in a strict sequence. Temporaries are overwritten freely, while certain words are updated
 * as word = t ^ word, mixing each new result into their old value. Because the fields persist on
 * the state object, later statements and later calls see every earlier write.
 */
package unnamed;

final class BitslicedCipher implements BlockTransform {

    /**
     * Single reference to the words the network operates on; it is final, so one cipher always
     * works on the same state object, but the fields inside that object change on every transform
     * call.
     */
    private final BitsliceState state;

    /**
     * Keeps the given object as it is rather than copying it, so any other code holding the same
     * BitsliceState sees every update made by transform, and whatever was written there beforehand
     * is what transform reads.
     */
    BitslicedCipher(BitsliceState state) {
        this.state = state;
    }

    // Bitsliced boolean network over the shared state words; input and output are not read or written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Each statement overwrites one field with a two-operand bitwise AND, OR, XOR or AND-NOT
        // of fields as they stand at that moment. The sequence is strictly ordered: moving a line
        // changes which version of a field later lines read. Here cc becomes bo ^ cc ^ w, and that
        // result is then folded into bQ.
        state.cc = state.bo^state.cc;
        state.cc = state.cc^state.w;
        state.bQ = state.cc^state.bQ;
        // bp is built from the old bS before the next statement replaces bS with $ ^ ab; swapping
        // these two would feed the new bS into bp instead.
        state.bp = state.w&state.bp;
        state.bp = state.bS^state.bp;
        state.bS = state.$^state.ab;
        state.cc = state.bS^state.L;
        // An OR followed by an XOR with the same operand isolates one side: bo = (L | bS) ^ bS
        // equals L & ~bS. With L = 1100 and bS = 1010, L | bS = 1110, and XOR with 1010 leaves
        // 0100.
        state.bo = state.L|state.bS;
        state.bo = state.bS^state.bo;
        state.at = state.bo^state.at;
        // L | bS is computed again because bo was overwritten and folded into at just above; the
        // fresh copy is masked by ~aj and combined with bX before it is folded into bN.
        state.bo = state.L|state.bS;
        state.bo = state.bo&~state.aj;
        state.bo = state.bX^state.bo;
        state.bN = state.bo^state.bN;
        // bo is reused as scratch a third time; $ & ~L keeps the bits of $ where L is 0, and the
        // chain below mixes in ab, aj, bG, T and the at updated above.
        state.bo = state.$&~state.L;
        state.bo = state.ab^state.bo;
        state.bo = state.aj|state.bo;
        state.bo = state.bG^state.bo;
        state.bo = state.T|state.bo;
        state.bo = state.at^state.bo;
        // at's earlier value has been consumed, so it can start a new chain from $ ^ o, masked by
        // w and aj. The chain ends XORed into aT, which is then folded into x.
        state.at = state.$^state.o;
        state.at = state.at&state.w;
        state.at = state.bP^state.at;
        state.at = state.aj&~state.at;
        state.at = state.bp^state.at;
        state.aT = state.at^state.aT;
        state.x = state.aT^state.x;
        // aT and at are reset from the freshly updated x and O, so from here they hold x & ~O and
        // O | x rather than the accumulated values.
        state.aT = state.x&~state.O;
        state.at = state.O|state.x;
        // bP = ab & $ is a shared term that feeds bG, bD, aL and the later rebuild of bP itself,
        // so it must stay unchanged until all of those reads are done.
        state.bP = state.ab&state.$;
        state.bG = state.bP&state.aj;
        state.bG = state.bJ^state.bG;
        state.bG = state.bG&~state.T;
        state.bD = state.bP^state.bD;
        state.aq = state.bD^state.aq;
        state.aq = state.T|state.aq;
        state.bD = state.bP&~state.L;
        state.bD = state.bS^state.bD;
        state.bD = state.aj|state.bD;
        state.bD = state.cc^state.bD;
        // aF is accumulated, ORed with C, XORed with as and finally folded into ae; only after ae
        // is updated are aF and as reused as ae-masked copies of O and x.
        state.aF = state.bD^state.aF;
        state.aF = state.aF|state.C;
        state.aF = state.as^state.aF;
        state.ae = state.aF^state.ae;
        state.aF = state.O&~state.ae;
        state.as = state.x&~state.ae;
        state.bD = state.L|state.bP;
        state.bD = state.aL^state.bD;
        // aL = (bP & ~L) ^ bP reduces to bP & L: with bP = 1100 and L = 1010, bP & ~L = 0100, and
        // XOR with bP gives 1000.
        state.aL = state.bP&~state.L;
        state.aL = state.bP^state.aL;
        state.bS = state.aL&~state.aj;
        state.bS = state.aJ^state.bS;
        state.bG = state.bS^state.bG;
        state.bG = state.bG|state.C;
        state.bG = state.bo^state.bG;
        // ag takes the result of the first group. The statements after it, down to where am is
        // rebuilt, read ag together with d, K and l, so ag must be final before they run.
        state.ag = state.bG^state.ag;
        state.bG = state.d&state.ag;
        state.bo = state.d&~state.ag;
        state.bo = state.bo&state.l;
        state.bo = state.ag^state.bo;
        state.bf = state.ag^state.bf;
        // aJ and bS both start from d & ag & ~K. aJ keeps that value for later, while bS is XORed
        // with ag, folded into cd and then refined further.
        state.bS = state.ag&~state.K;
        state.aJ = state.d&state.bS;
        state.bS = state.d&state.bS;
        state.bS = state.ag^state.bS;
        state.cd = state.bS^state.cd;
        state.bS = state.bS&~state.l;
        state.bS = state.ag^state.bS;
        state.bJ = state.K&~state.ag;
        state.bX = state.d&state.bJ;
        state.bX = state.bJ^state.bX;
        state.bX = state.bX&~state.l;
        state.bJ = state.d&state.bJ;
        state.bJ = state.l&~state.bJ;
        state.bJ = state.bf^state.bJ;
        // bf's accumulated value was last read by bJ just above, so bf can now hold K | ag as a
        // temporary.
        state.bf = state.K|state.ag;
        state.ba = state.d&~state.bf;
        state.bG = state.bf^state.bG;
        state.bG = state.l&~state.bG;
        state.bA = state.bf&~state.ag;
        state.bA = state.d&~state.bA;
        state.bA = state.bf^state.bA;
        // bf changes meaning again, to K & ag; the K | ag form was needed only by ba, bG and bA
        // above.
        state.bf = state.K&state.ag;
        state.aR = state.bf^state.d;
        state.aR = state.l|state.aR;
        state.bc = state.ag&~state.bf;
        state.be = state.d&~state.bc;
        state.am = state.be&state.l;
        state.be = state.l|state.be;
        state.be = state.cb^state.be;
        state.bc = state.d&~state.bc;
        state.bc = state.bf^state.bc;
        state.aR = state.bc^state.aR;
        state.aM = state.bf^state.aM;
        state.aM = state.l&state.aM;
        state.aM = state.cb^state.aM;
        // cb has already been read by be and aM before it is replaced by K ^ ag here; XORing d in
        // afterwards gives K ^ ag ^ d, which am absorbs.
        state.cb = state.K^state.ag;
        state.bE = state.d&~state.cb;
        state.bE = state.bf^state.bE;
        state.bG = state.bE^state.bG;
        state.cb = state.cb^state.d;
        state.am = state.cb^state.am;
        state.bZ = state.aL^state.bZ;
        state.bZ = state.T|state.bZ;
        state.bZ = state.bd^state.bZ;
        state.bZ = state.bZ&~state.C;
        state.bZ = state.bN^state.bZ;
        state.h = state.bZ^state.h;
        state.bP = state.ab&~state.bP;
        state.bP = state.L|state.bP;
        state.bP = state.bW^state.bP;
        state.bW = state.aj&~state.bP;
        state.bW = state.cc^state.bW;
        state.ak = state.bW^state.ak;
        state.bP = state.bP&~state.aj;
        state.bP = state.bD^state.bP;
        state.aq = state.bP^state.aq;
        state.aq = state.aq&~state.C;
        state.aq = state.ak^state.aq;
        state.f = state.aq^state.f;
        // Several fields get the same value so that each can be changed independently later. aq,
        // cc and bN get f & ~D; ak, bW and bZ get f & D. cc then becomes D ^ (f & ~D), which
        // equals f | D because the operands share no set bits: f = 1100 and D = 1010 give 0100 ^
        // 1010 = 1110.
        state.aq = state.f&~state.D;
        state.ak = state.f&state.D;
        // bP and bD both start as f & D & ~v and diverge in later steps.
        state.bP = state.ak&~state.v;
        state.bD = state.ak&~state.v;
        state.bW = state.f&state.D;
        state.cc = state.f&~state.D;
        state.cc = state.D^state.cc;
        state.bZ = state.f&state.D;
        state.bN = state.f&~state.D;
        state.bd = state.g&~state.$;
        state.bu = state.bd^state.bu;
        state.bu = state.bu&~state.aj;
        state.bu = state.bp^state.bu;
        state.bT = state.bu^state.bT;
        // B absorbs the chain built from g, $, aj and bp. The long block that follows reads B
        // together with lane and aa, so B has to be updated first.
        state.B = state.bT^state.B;
        state.aJ = state.B|state.aJ;
        state.aJ = state.bo^state.aJ;
        state.bA = state.B|state.bA;
        state.bA = state.bc^state.bA;
        state.bX = state.B|state.bX;
        state.bX = state.aR^state.bX;
        state.bL = state.B^state.bL;
        // aR = lane | B, and bc = aR & ~B reduces to lane & ~B: with lane = 1100 and B = 1010, aR
        // = 1110 and bc = 0100.
        state.aR = state.lane|state.B;
        state.bc = state.aR&~state.B;
        state.bo = state.aa&~state.bc;
        state.bo = state.lane^state.bo;
        state.bT = state.aa&~state.aR;
        state.bT = state.aR^state.bT;
        state.bu = state.aa&~state.aR;
        state.bp = state.lane&state.B;
        state.aL = state.aa&state.bp;
        state.aL = state.lane^state.aL;
        state.cb = state.aa&state.bp;
        state.bE = state.aa&state.bp;
        state.bE = state.B^state.bE;
        state.aB = state.lane&~state.B;
        state.bu = state.aB^state.bu;
        // The product aa & aB, where aB is lane & ~B, is copied into bn, aH, aQ and cf before aB
        // itself is overwritten with it last. Any read of aB after that statement gets the
        // product, not lane & ~B.
        state.bn = state.aa&state.aB;
        state.ax = state.aB^state.aa;
        state.aH = state.aa&state.aB;
        state.aH = state.B^state.aH;
        state.aQ = state.aa&state.aB;
        state.cf = state.aa&state.aB;
        state.cf = state.bp^state.cf;
        state.aB = state.aa&state.aB;
        // bf still holds K & ag here. Clearing the bits where B is set and mixing in ba, which is
        // d & ~(K | ag), has to happen before ba is reassigned on the following line.
        state.bf = state.bf&~state.B;
        state.bf = state.ba^state.bf;
        state.ba = state.aa&state.B;
        state.ba = state.bp^state.ba;
        state.cg = state.B&~state.lane;
        state.bn = state.cg^state.bn;
        state.cg = state.aa&state.cg;
        state.bG = state.B|state.bG;
        state.bG = state.bJ^state.bG;
        state.bJ = state.aa&state.B;
        state.bJ = state.lane^state.bJ;
        state.cd = state.cd&~state.B;
        state.cd = state.aM^state.cd;
        state.be = state.be&~state.B;
        state.be = state.am^state.be;
        // am = lane ^ B. aM takes aa & ~am while am still holds that XOR, and am is rebuilt from
        // it only after cg and aQ have read it.
        state.am = state.lane^state.B;
        state.aM = state.aa&~state.am;
        state.cg = state.am^state.cg;
        state.aQ = state.am^state.aQ;
        state.am = state.aa&~state.am;
        state.am = state.lane^state.am;
        state.bS = state.bS&~state.B;
        state.bS = state.aD^state.bS;
        // an and bq each pass on the bd computed above, so bd reaches aP, which is then gated by E
        // and combined with k before it is folded into M.
        state.an = state.bd^state.an;
        state.bq = state.an^state.bq;
        state.aP = state.bq^state.aP;
        state.aP = state.E&~state.aP;
        state.aP = state.k^state.aP;
        state.M = state.aP^state.M;
        // aP and k get the same value v & ~M, and bq and an the same value M | v; later statements
        // change each copy differently.
        state.aP = state.v&~state.M;
        state.k = state.v&~state.M;
        state.bq = state.M|state.v;
        state.an = state.M|state.v;
        // bd = (o | $) ^ $ is o & ~$. The result passes through w and bY into aK, is gated by E,
        // mixed with bQ and then folded into j.
        state.bd = state.o|state.$;
        state.bd = state.$^state.bd;
        state.bd = state.bd&state.w;
        state.bd = state.bY^state.bd;
        state.aK = state.bd^state.aK;
        state.aK = state.E&~state.aK;
        state.aK = state.bQ^state.aK;
        state.j = state.aK^state.j;
        state.aY = state.aY&~state.G;
        state.aY = state.bH^state.aY;
        state.aA = state.aY^state.aA;
        state.aA = state.ac|state.aA;
        state.aA = state.bs^state.aA;
        state.J = state.aA^state.J;
        // J acts as a per-bit selector: p ^ (J & ao) equals p where J is 0 and p ^ ao where J is
        // 1. For J = 1100, ao = 1010 and p = 0110 that gives 0110 ^ 1000 = 1110. Many statements
        // below use this same J-gated form.
        state.ao = state.J&state.ao;
        state.ao = state.p^state.ao;
        state.ao = state.ao|state.ah;
        // p is overwritten only after ao has read it, and av is read here before av itself is
        // gated by J further down, so these statements cannot be reordered.
        state.p = state.J&state.av;
        state.p = state.al^state.p;
        state.p = state.by|state.p;
        state.bI = state.J&state.bI;
        state.bI = state.aO^state.bI;
        state.ay = state.J&~state.ay;
        state.ay = state.bw^state.ay;
        state.au = state.J&state.au;
        state.au = state.aw^state.au;
        state.au = state.au|state.ah;
        state.aw = state.J&~state.bm;
        state.aw = state.az^state.aw;
        state.p = state.aw^state.p;
        state.av = state.J&state.av;
        state.av = state.bM^state.av;
        state.av = state.by|state.av;
        state.bt = state.J&state.bt;
        state.bt = state.ar^state.bt;
        state.bt = state.bt&~state.ah;
        state.aE = state.J&~state.aE;
        state.aE = state.ap^state.aE;
        state.ao = state.aE^state.ao;
        state.n = state.ao^state.n;
        // n has just been updated. ao, aE, ap, ar and az are rebuilt from n, D, f and v, and
        // several of them are gated by lane before they are merged.
        state.ao = state.D&state.n;
        state.bZ = state.ao^state.bZ;
        state.bZ = state.v|state.bZ;
        state.aE = state.D&~state.ao;
        state.aE = state.f&~state.aE;
        state.aE = state.ao^state.aE;
        state.ap = state.f&state.ao;
        state.ar = state.f&state.n;
        state.bM = state.ar&~state.v;
        state.bM = state.cc^state.bM;
        state.ar = state.v|state.ar;
        state.aw = state.D&~state.n;
        state.aw = state.aw^state.f;
        state.bD = state.aw^state.bD;
        state.bD = state.bD&~state.lane;
        state.az = state.n&~state.D;
        state.bw = state.f&state.az;
        state.bw = state.ao^state.bw;
        state.bw = state.v|state.bw;
        state.bw = state.aE^state.bw;
        state.bW = state.az^state.bW;
        state.aE = state.bW&~state.v;
        state.aE = state.aq^state.aE;
        state.aE = state.aE&~state.lane;
        state.aE = state.bM^state.aE;
        state.bW = state.v&~state.bW;
        state.bW = state.aq^state.bW;
        state.bW = state.lane|state.bW;
        state.bM = state.az&~state.lane;
        state.az = state.az|state.v;
        state.ao = state.n|state.D;
        state.aO = state.ao^state.f;
        state.bZ = state.aO^state.bZ;
        state.aO = state.ao&~state.D;
        state.bN = state.aO^state.bN;
        state.al = state.bN|state.v;
        state.al = state.ak^state.al;
        state.al = state.al&~state.lane;
        state.bN = state.bN|state.v;
        state.bN = state.aw^state.bN;
        state.bW = state.bN^state.bW;
        state.bN = state.f&~state.ao;
        state.bN = state.ao^state.bN;
        state.bN = state.v&~state.bN;
        state.bN = state.cc^state.bN;
        state.bM = state.bN^state.bM;
        // bN = n ^ D replaces the earlier bN, whose last reader was bM just above.
        state.bN = state.n^state.D;
        state.cc = state.f&state.bN;
        state.cc = state.aO^state.cc;
        state.az = state.cc^state.az;
        state.az = state.az&~state.lane;
        state.az = state.bw^state.az;
        state.ar = state.bN^state.ar;
        state.bD = state.ar^state.bD;
        state.bP = state.bN^state.bP;
        state.bP = state.lane|state.bP;
        state.bP = state.bZ^state.bP;
        state.ap = state.bN^state.ap;
        state.ap = state.v&state.ap;
        state.ap = state.aq^state.ap;
        state.al = state.ap^state.al;
        state.bj = state.J&state.bj;
        state.bj = state.bz^state.bj;
        state.av = state.bj^state.av;
        state.bm = state.J&~state.bm;
        state.bm = state.bB^state.bm;
        state.bm = state.bm|state.by;
        state.bb = state.J&~state.bb;
        state.bb = state.bi^state.bb;
        state.bb = state.bb&~state.ah;
        state.bb = state.ay^state.bb;
        state.t = state.bb^state.t;
        // Once t is final, it gates four results in turn, which are folded into A, E, X and ab. E
        // and ab are inputs of later groups, so this has to come before them.
        state.bf = state.t&~state.bf;
        state.bf = state.be^state.bf;
        state.A = state.bf^state.A;
        state.aJ = state.aJ&state.t;
        state.aJ = state.bS^state.aJ;
        state.E = state.aJ^state.E;
        state.bA = state.t&~state.bA;
        state.bA = state.bG^state.bA;
        state.X = state.bA^state.X;
        state.cd = state.t&~state.cd;
        state.cd = state.bX^state.cd;
        state.ab = state.cd^state.ab;
        state.bl = state.J&~state.bl;
        state.bl = state.bK^state.bl;
        state.bm = state.bl^state.bm;
        state.bl = state.af&state.bm;
        state.bl = state.av^state.bl;
        state.ai = state.bl^state.ai;
        // Many statements from here to the update of i combine a temporary with ~ai and then gate
        // it by K, so ai must not change inside this group.
        state.bl = state.cf&~state.ai;
        state.bl = state.am^state.bl;
        state.bl = state.K&~state.bl;
        state.am = state.bo&~state.ai;
        state.am = state.bE^state.am;
        state.aR = state.aR&~state.ai;
        state.aR = state.aL^state.aR;
        state.aR = state.K&~state.aR;
        state.aH = state.aH&~state.ai;
        state.aH = state.bo^state.aH;
        state.aL = state.ai&~state.bn;
        state.aL = state.bp^state.aL;
        state.bT = state.bT&~state.ai;
        state.bT = state.B^state.bT;
        state.aR = state.bT^state.aR;
        state.aR = state.S|state.aR;
        state.bT = state.bo&~state.ai;
        state.bT = state.cf^state.bT;
        state.bT = state.K&state.bT;
        state.bJ = state.ai|state.bJ;
        state.bJ = state.ax^state.bJ;
        state.bT = state.bJ^state.bT;
        state.aR = state.bT^state.aR;
        state.i = state.aR^state.i;
        state.al = state.al&~state.ai;
        state.al = state.bW^state.al;
        state.C = state.al^state.C;
        // This builds the two-input terms of C and ab. With C = 1100 and ab = 1010: al = 1110, aR
        // = al & ~ab = 0100, bT = 1000, bJ = ab & ~bT = 0010, ax = 0100, bE = 0110 and bK = 0010.
        // aR and ax start equal, as do bJ and bK, and each is changed separately afterwards.
        state.al = state.C|state.ab;
        state.aR = state.al&~state.ab;
        state.bT = state.ab&state.C;
        state.bJ = state.ab&~state.bT;
        state.ax = state.C&~state.ab;
        state.bE = state.C^state.ab;
        state.bK = state.ab&~state.C;
        state.aQ = state.aQ&~state.ai;
        state.aQ = state.bc^state.aQ;
        state.bc = state.ai|state.cg;
        state.bc = state.bu^state.bc;
        state.bc = state.K&~state.bc;
        state.bc = state.aH^state.bc;
        state.aE = state.ai|state.aE;
        state.aE = state.bD^state.aE;
        state.aE = state.aE^state.by;
        state.bD = state.ai&~state.lane;
        state.bD = state.cf^state.bD;
        state.bD = state.K&state.bD;
        state.bD = state.aL^state.bD;
        state.bD = state.S|state.bD;
        state.bD = state.bc^state.bD;
        state.g = state.bD^state.g;
        state.cb = state.cb&~state.ai;
        state.cb = state.aB^state.cb;
        state.cb = state.K&~state.cb;
        state.cb = state.am^state.cb;
        state.ba = state.ai|state.ba;
        state.ba = state.bn^state.ba;
        state.bl = state.ba^state.bl;
        state.az = state.ai&~state.az;
        state.az = state.bW^state.az;
        state.y = state.az^state.y;
        state.az = state.lane&~state.ai;
        state.az = state.bL^state.az;
        state.az = state.K&~state.az;
        state.bM = state.bM&~state.ai;
        state.bM = state.bP^state.bM;
        state.N = state.bM^state.N;
        // N has just been updated. bM, bP, bW, bn and am all start as E & N, and ba = N ^ (E & ~N)
        // equals E | N because the operands share no bits: E = 1100 and N = 1010 give 0100 ^ 1010
        // = 1110.
        state.bM = state.E&state.N;
        state.bP = state.E&state.N;
        state.bL = state.E&~state.N;
        state.bW = state.E&state.N;
        state.ba = state.E&~state.N;
        state.ba = state.N^state.ba;
        state.bn = state.E&state.N;
        state.am = state.E&state.N;
        state.bo = state.ai|state.bo;
        state.bo = state.aM^state.bo;
        state.az = state.bo^state.az;
        state.az = state.az&~state.S;
        state.az = state.cb^state.az;
        // ah takes the result. az is immediately reused for ah ^ C, which stays untouched until it
        // is masked by ~u once u is known.
        state.ah = state.az^state.ah;
        state.az = state.ah^state.C;
        state.bp = state.ai|state.bp;
        state.bp = state.cg^state.bp;
        state.bp = state.K&~state.bp;
        state.bp = state.aQ^state.bp;
        state.bp = state.S|state.bp;
        state.bp = state.bl^state.bp;
        state.bp = state.bp^state.af;
        state.bm = state.bm|state.af;
        state.bm = state.av^state.bm;
        state.Y = state.bm^state.Y;
        state.bm = state.z|state.Y;
        state.bm = state.I&~state.bm;
        state.bm = state.Y^state.bm;
        // av = Y & ~z, so bl = Y & ~av equals Y & z: Y = 1100 and z = 1010 give av = 0100 and bl =
        // 1000.
        state.av = state.Y&~state.z;
        state.bl = state.Y&~state.av;
        state.aQ = state.Q|state.bl;
        state.cg = state.I&state.av;
        state.cg = state.av^state.cg;
        state.bU = state.av^state.bU;
        state.bU = state.bU&~state.Q;
        state.bU = state.br^state.bU;
        // bU is gated by d and then by ~ag in two steps, with bx's accumulated value XORed in
        // between; bx is reused as I & ~Y right after that read.
        state.bU = state.d&state.bU;
        state.cb = state.I&state.av;
        state.bx = state.av^state.bx;
        state.bU = state.bx^state.bU;
        state.bU = state.bU&~state.ag;
        state.bx = state.I&~state.Y;
        state.aW = state.Y^state.aW;
        state.aW = state.aW&~state.Q;
        state.aW = state.Y^state.aW;
        state.aW = state.d&state.aW;
        state.aW = state.bm^state.aW;
        state.aW = state.ag|state.aW;
        state.bm = state.Y&~state.Q;
        state.bm = state.cg^state.bm;
        state.bm = state.d&state.bm;
        state.bm = state.bg^state.bm;
        state.bm = state.ag|state.bm;
        state.bg = state.z&~state.Y;
        state.bo = state.I&~state.bg;
        state.bo = state.Y^state.bo;
        state.bo = state.Q|state.bo;
        state.bo = state.cb^state.bo;
        state.bo = state.d&state.bo;
        state.cb = state.I&~state.bg;
        state.cb = state.cb&~state.Q;
        state.aM = state.bg&~state.Q;
        state.bg = state.I&state.bg;
        state.bg = state.z^state.bg;
        state.bg = state.bg&state.Q;
        state.bg = state.d&~state.bg;
        state.aB = state.z&state.Y;
        state.bD = state.I&state.aB;
        state.bD = state.Y^state.bD;
        state.bD = state.bD&~state.Q;
        state.bD = state.cg^state.bD;
        state.bD = state.d&~state.bD;
        state.aB = state.aB^state.I;
        state.aB = state.aB&state.Q;
        state.aB = state.br^state.aB;
        state.aB = state.d&state.aB;
        state.br = state.z^state.Y;
        state.cg = state.I&~state.br;
        state.cg = state.bl^state.cg;
        state.aQ = state.cg^state.aQ;
        state.aB = state.aQ^state.aB;
        state.aQ = state.br^state.I;
        state.cg = state.aQ^state.Q;
        state.bg = state.cg^state.bg;
        state.aW = state.bg^state.aW;
        // a is updated and immediately masks ba, which still holds E | N from the N group.
        state.a = state.aW^state.a;
        state.ba = state.ba&~state.a;
        state.aW = state.a&state.E;
        state.bx = state.br^state.bx;
        state.cb = state.bx^state.cb;
        state.bD = state.cb^state.bD;
        state.bm = state.bD^state.bm;
        state.c = state.bm^state.c;
        // These are the terms of c and X. With c = 1100 and X = 1010: bm = 0110, bD = 1110, cb =
        // bD & ~X = 0100, bx = 0100, bg = 1000 and cg = X & ~bg = 0010, which is X & ~c.
        state.bm = state.c^state.X;
        state.bD = state.c|state.X;
        state.cb = state.bD&~state.X;
        state.bx = state.c&~state.X;
        state.bg = state.X&state.c;
        state.cg = state.X&~state.bg;
        state.bl = state.I&state.br;
        state.bl = state.av^state.bl;
        state.aM = state.bl^state.aM;
        state.bl = state.d&state.aM;
        state.bl = state.aM^state.bl;
        state.bl = state.ag|state.bl;
        state.bl = state.aB^state.bl;
        state.u = state.bl^state.u;
        // u is now final, so az, which has held ah ^ C since the ah update, can be masked with ~u.
        state.az = state.az&~state.u;
        state.bl = state.I&~state.br;
        state.bl = state.br^state.bl;
        state.bl = state.Q|state.bl;
        state.bl = state.aQ^state.bl;
        state.bo = state.bl^state.bo;
        state.bU = state.bo^state.bU;
        state.o = state.bU^state.o;
        state.bv = state.J&~state.bv;
        state.bv = state.aC^state.bv;
        state.bt = state.bv^state.bt;
        state.b = state.bt^state.b;
        state.bR = state.b|state.bR;
        state.bR = state.bV^state.bR;
        state.bR = state.j&~state.bR;
        // bV = x & b, and bt = b & ~bV equals b & ~x. bt is used as a term until it is replaced by
        // bt ^ O.
        state.bV = state.x&state.b;
        state.bt = state.b&~state.bV;
        state.bv = state.O|state.bt;
        state.bv = state.bV^state.bv;
        state.aC = state.ae|state.bv;
        state.bU = state.ae|state.bt;
        state.at = state.bt^state.at;
        state.bt = state.bt^state.O;
        state.bo = state.O|state.bV;
        state.bo = state.b^state.bo;
        state.aT = state.bV^state.aT;
        state.aT = state.ae|state.aT;
        state.aT = state.bo^state.aT;
        state.bo = state.O|state.bV;
        state.bo = state.bV^state.bo;
        state.bo = state.ae|state.bo;
        state.bl = state.O|state.bV;
        state.aQ = state.aV&state.b;
        state.aQ = state.ca^state.aQ;
        state.aQ = state.j&~state.aQ;
        state.br = state.b&~state.O;
        state.aB = state.ae|state.br;
        state.aB = state.bt^state.aB;
        state.aV = state.aV&~state.b;
        state.aV = state.bF^state.aV;
        state.bR = state.aV^state.bR;
        state.ca = state.b|state.ca;
        state.ca = state.bk^state.ca;
        state.bk = state.x&~state.b;
        state.aX = state.b|state.aX;
        state.aX = state.bO^state.aX;
        state.aQ = state.aX^state.aQ;
        state.bC = state.bC&state.b;
        state.bC = state.bF^state.bC;
        // bF's earlier value was read by bR and bC above, so it can now hold x ^ b for the terms
        // that follow.
        state.bF = state.x^state.b;
        state.bl = state.bF^state.bl;
        state.bl = state.bl&~state.ae;
        state.aX = state.bF&~state.O;
        state.aV = state.O|state.bF;
        state.aV = state.bk^state.aV;
        state.as = state.aV^state.as;
        state.aV = state.bF&~state.O;
        state.aV = state.x^state.aV;
        state.aS = state.aS&~state.b;
        state.aS = state.bO^state.aS;
        state.aS = state.j&state.aS;
        state.aS = state.ca^state.aS;
        state.ca = state.ae&~state.aS;
        state.ca = state.bR^state.ca;
        state.aj = state.ca^state.aj;
        state.aS = state.aS&~state.ae;
        state.aS = state.bR^state.aS;
        state.Z = state.aS^state.Z;
        // With Z = 1100 and A = 1010, aS, bR and ca all start as 1110. ca then becomes A ^ 1110 =
        // 0100, which is Z & ~A, and bO = 0110.
        state.aS = state.Z|state.A;
        state.bR = state.Z|state.A;
        state.ca = state.Z|state.A;
        state.ca = state.A^state.ca;
        state.bO = state.A^state.Z;
        state.aU = state.aU&~state.b;
        state.aU = state.ce^state.aU;
        state.aU = state.j&state.aU;
        state.aU = state.bC^state.aU;
        state.bC = state.ae|state.aU;
        state.bC = state.aQ^state.bC;
        state.H = state.bC^state.H;
        // These are the terms of H and a, split by i. bC = a & ~H, ce = a & ~bC = a & H, bt = H &
        // ~a and aM = a | bt = a | H. With H = 1100 and a = 1010 these are 0010, 1000, 0100 and
        // 1110. cf is also 1110, so aH and bu keep the bits of i where H and a are both 0, and cd
        // keeps the rest.
        state.bC = state.a&~state.H;
        state.ce = state.a&~state.bC;
        state.bk = state.H&state.a;
        state.bt = state.H&~state.a;
        state.aM = state.a|state.bt;
        state.av = state.bt&state.i;
        state.bc = state.bt&state.i;
        state.aL = state.H^state.a;
        state.cf = state.H|state.a;
        state.aH = state.i&~state.cf;
        state.bu = state.i&~state.cf;
        state.cd = state.cf&state.i;
        // aU was first ORed with ae into bC and is now ANDed with ae; both forms are XORed with
        // aQ, and this one is folded into V.
        state.aU = state.aU&state.ae;
        state.aU = state.aQ^state.aU;
        state.V = state.aU^state.V;
        state.aU = state.b&~state.O;
        state.aU = state.bF^state.aU;
        state.bo = state.aU^state.bo;
        state.aU = state.b&~state.x;
        state.aQ = state.aU&~state.O;
        state.aQ = state.bV^state.aQ;
        state.bX = state.aU&~state.O;
        state.bX = state.aU^state.bX;
        state.bl = state.bX^state.bl;
        state.aU = state.aU&~state.O;
        state.aU = state.bF^state.aU;
        state.aC = state.aU^state.aC;
        state.aU = state.b&~state.O;
        state.aU = state.bV^state.aU;
        state.aU = state.aU&~state.ae;
        // bV changes from x & b to b | x; the bF, br, bA and aX terms below read the new value.
        state.bV = state.b|state.x;
        state.aU = state.bV^state.aU;
        state.bF = state.bV&~state.O;
        state.bF = state.bV^state.bF;
        state.bF = state.ae&state.bF;
        state.bF = state.br^state.bF;
        state.br = state.O|state.bV;
        state.br = state.bV^state.br;
        state.bX = state.ae|state.br;
        state.bX = state.bv^state.bX;
        state.bU = state.br^state.bU;
        state.bv = state.br&state.ae;
        state.bA = state.bV&~state.b;
        state.aF = state.bA^state.aF;
        state.bv = state.bA^state.bv;
        state.bA = state.ae|state.bA;
        state.bA = state.br^state.bA;
        state.aX = state.bV^state.aX;
        state.aX = state.ae|state.aX;
        state.aX = state.at^state.aX;
        state.aN = state.J&~state.aN;
        state.aN = state.aI^state.aN;
        state.au = state.aN^state.au;
        state.G = state.au^state.G;
        // G has just been updated. Down to the next J-gated step, terms are formed from G, M, v
        // and D, and some are made twice, such as bj and bz, which both start as bi & ~M, so they
        // can diverge.
        state.au = state.x&~state.G;
        state.au = state.G^state.au;
        state.aN = state.G&~state.M;
        state.aI = state.G^state.M;
        state.at = state.G&~state.v;
        state.bV = state.at&~state.M;
        state.bq = state.at^state.bq;
        state.bq = state.D&~state.bq;
        state.at = state.G&~state.h;
        state.br = state.M|state.G;
        state.bG = state.v&state.G;
        state.aJ = state.bG&~state.M;
        state.bV = state.bG^state.bV;
        state.bV = state.D|state.bV;
        state.br = state.bG^state.br;
        state.br = state.br^state.D;
        state.bS = state.G&~state.bG;
        state.bf = state.M|state.bS;
        state.be = state.bf&~state.D;
        state.bf = state.bf|state.D;
        state.aN = state.bS^state.aN;
        state.bb = state.bG&~state.D;
        state.ay = state.G&~state.D;
        state.bi = state.v&~state.G;
        state.bj = state.bi&~state.M;
        state.bz = state.bi&~state.M;
        state.bz = state.G^state.bz;
        state.bz = state.D&state.bz;
        state.bz = state.bS^state.bz;
        state.aP = state.bi^state.aP;
        state.aP = state.aP&~state.D;
        state.bi = state.v|state.G;
        state.bj = state.bi^state.bj;
        state.ay = state.bj^state.ay;
        state.bj = state.M|state.bi;
        state.bj = state.bG^state.bj;
        state.bj = state.bj|state.D;
        state.bj = state.bi^state.bj;
        state.bi = state.M|state.bi;
        state.bq = state.bi^state.bq;
        state.bb = state.bi^state.bb;
        state.bi = state.bi|state.D;
        state.bG = state.G&~state.M;
        state.ap = state.bG&~state.D;
        state.ap = state.aI^state.ap;
        state.aI = state.v^state.G;
        state.aq = state.M|state.aI;
        state.aq = state.aq|state.D;
        state.bN = state.M|state.aI;
        state.bN = state.G^state.bN;
        state.aq = state.bN^state.aq;
        state.k = state.aI^state.k;
        state.bi = state.k^state.bi;
        state.k = state.aI&~state.M;
        state.k = state.D&state.k;
        state.k = state.bG^state.k;
        state.an = state.aI^state.an;
        state.aP = state.an^state.aP;
        state.aJ = state.aI^state.aJ;
        state.bV = state.aJ^state.bV;
        state.aI = state.aI^state.M;
        state.be = state.aI^state.be;
        // by is read as a mask before it is overwritten, and the new by is then gated by af. The p
        // built in the J group enters here before the result is folded into F.
        state.bh = state.bh&~state.J;
        state.bh = state.bB^state.bh;
        state.by = state.bh&~state.by;
        state.by = state.bI^state.by;
        state.bI = state.af&state.by;
        state.bI = state.p^state.bI;
        state.F = state.bI^state.F;
        state.aX = state.F|state.aX;
        state.aX = state.aF^state.aX;
        state.bA = state.bA&~state.F;
        state.bA = state.bv^state.bA;
        state.bA = state.W&~state.bA;
        state.bv = state.x&state.F;
        state.aF = state.bv&~state.h;
        state.bI = state.F|state.G;
        state.bh = state.bI|state.h;
        state.bB = state.bI&~state.G;
        // bI = F | G, so bB is F & ~G at this point. aI, aJ and bB all take x & ~bB, and bB is
        // overwritten last so the first two read its earlier value.
        state.aI = state.x&~state.bB;
        state.aJ = state.x&~state.bB;
        state.bB = state.x&~state.bB;
        state.bB = state.G^state.bB;
        state.bB = state.bB&~state.h;
        state.an = state.x&~state.bI;
        state.an = state.h|state.an;
        state.bG = state.G&state.F;
        state.aJ = state.bG^state.aJ;
        state.bN = state.aJ&~state.h;
        state.bZ = state.G&~state.bG;
        state.ar = state.x&state.bG;
        state.ar = state.bG^state.ar;
        state.bh = state.ar^state.bh;
        state.bU = state.bU&~state.F;
        state.bU = state.aB^state.bU;
        state.bU = state.W&~state.bU;
        state.bU = state.aX^state.bU;
        state.T = state.bU^state.T;
        state.bU = state.T&state.al;
        state.aV = state.aV&~state.F;
        state.aV = state.bF^state.aV;
        state.aV = state.W&~state.aV;
        state.bF = state.F&~state.G;
        state.aX = state.x&state.bF;
        state.aX = state.bG^state.aX;
        state.aF = state.aX^state.aF;
        // aG gates aF, aX, bh, bN, au, aB, bG and at in this group, and aZ masks au and aF and is
        // ORed into aB, so aG and aZ must keep their values throughout.
        state.aF = state.aG&state.aF;
        state.aF = state.bh^state.aF;
        state.aF = state.aF&~state.aZ;
        state.aX = state.aG&state.aX;
        state.bh = state.x&state.bF;
        state.bh = state.bI^state.bh;
        state.bh = state.bh|state.h;
        state.bh = state.au^state.bh;
        state.bh = state.aG&~state.bh;
        state.aQ = state.F|state.aQ;
        state.aQ = state.bo^state.aQ;
        state.aV = state.aQ^state.aV;
        state.s = state.aV^state.s;
        // s has just been updated. aQ and aV both start as A & ~(c ^ s), and bo = (s & ~c) ^ c
        // equals s | c: with s = 1100 and c = 1010, 0100 ^ 1010 = 1110.
        state.aV = state.c^state.s;
        state.aQ = state.A&~state.aV;
        state.aV = state.A&~state.aV;
        state.bo = state.s&~state.c;
        state.bo = state.c^state.bo;
        state.au = state.x&~state.F;
        state.au = state.bG^state.au;
        state.bN = state.au^state.bN;
        state.bN = state.aG&~state.bN;
        state.au = state.x&~state.F;
        state.au = state.G^state.au;
        state.au = state.au&~state.h;
        state.au = state.aJ^state.au;
        state.au = state.aG&state.au;
        state.aJ = state.G&~state.F;
        state.bG = state.x&state.aJ;
        state.bG = state.F^state.bG;
        state.bG = state.bG|state.h;
        state.bI = state.aJ^state.x;
        state.aB = state.h&state.bI;
        state.aB = state.bv^state.aB;
        state.aB = state.aG&state.aB;
        state.bv = state.bI&~state.h;
        state.at = state.bI^state.at;
        state.au = state.at^state.au;
        state.au = state.au&~state.aZ;
        state.aJ = state.x&state.aJ;
        state.bG = state.aJ^state.bG;
        state.bG = state.aG&state.bG;
        state.aJ = state.F^state.G;
        state.at = state.x&~state.aJ;
        state.at = state.bF^state.at;
        state.at = state.h&state.at;
        state.at = state.ar^state.at;
        state.at = state.aG&~state.at;
        state.bv = state.aJ^state.bv;
        state.aB = state.bv^state.aB;
        state.aB = state.aB|state.aZ;
        state.bv = state.aJ^state.h;
        state.bN = state.bv^state.bN;
        state.au = state.bN^state.au;
        // L is written only here but is read by the first statements of transform, so the next
        // call starts from this new L.
        state.L = state.au^state.L;
        // This builds the terms of L with C, T, ah, al and aj. Fields such as bN, bv, ak and al
        // are built in several partial steps and then combined, so the partial results depend on
        // this exact order.
        state.au = state.L|state.C;
        state.au = state.au&~state.T;
        state.bN = state.C&~state.L;
        state.bU = state.bN^state.bU;
        state.bU = state.aj&~state.bU;
        state.bN = state.L|state.C;
        state.bN = state.al^state.bN;
        state.bv = state.bN&state.T;
        state.bN = state.bN&state.T;
        state.ar = state.L|state.C;
        state.ar = state.bT^state.ar;
        state.bF = state.T&~state.ar;
        state.bE = state.L|state.bE;
        state.bE = state.C^state.bE;
        state.bw = state.ah&~state.L;
        state.bw = state.ah^state.bw;
        state.cc = state.bw&~state.C;
        state.aO = state.bw&~state.u;
        state.ao = state.al&~state.L;
        state.ao = state.aR^state.ao;
        state.bN = state.ao^state.bN;
        state.bN = state.aj&~state.bN;
        state.ao = state.L|state.ah;
        state.ao = state.ah^state.ao;
        state.aw = state.ao&state.C;
        state.ao = state.ao&state.C;
        state.ak = state.L|state.bJ;
        state.aA = state.T|state.ak;
        state.aA = state.ar^state.aA;
        state.bU = state.aA^state.bU;
        state.bv = state.ak^state.bv;
        state.bv = state.aj&~state.bv;
        state.bJ = state.L|state.bJ;
        state.bJ = state.al^state.bJ;
        state.bF = state.bJ^state.bF;
        state.ak = state.C&~state.L;
        state.ak = state.bK^state.ak;
        state.ak = state.ak&~state.T;
        state.ak = state.bJ^state.ak;
        state.ak = state.aj&state.ak;
        state.aA = state.ax&~state.L;
        state.aA = state.ab^state.aA;
        state.au = state.aA^state.au;
        state.bN = state.au^state.bN;
        state.au = state.ax&~state.L;
        state.ar = state.L|state.ah;
        state.ar = state.C&~state.ar;
        state.ar = state.u|state.ar;
        state.bs = state.L|state.al;
        state.ac = state.L|state.aR;
        state.ac = state.bT^state.ac;
        state.ac = state.T&~state.ac;
        state.ac = state.bs^state.ac;
        state.ak = state.ac^state.ak;
        state.al = state.al^state.L;
        state.al = state.al&state.T;
        state.ac = state.L|state.aR;
        state.ac = state.aR^state.ac;
        state.al = state.ac^state.al;
        state.al = state.aj&state.al;
        state.bs = state.ac&~state.T;
        state.bs = state.bJ^state.bs;
        state.bv = state.bs^state.bv;
        state.ax = state.ax&~state.L;
        state.ax = state.bT^state.ax;
        state.bT = state.T&~state.ax;
        state.bT = state.bE^state.bT;
        state.bE = state.L|state.ab;
        state.bE = state.T&~state.bE;
        state.bE = state.aA^state.bE;
        state.al = state.bE^state.al;
        state.bE = state.L|state.ah;
        state.aA = state.T&~state.L;
        state.aA = state.au^state.aA;
        state.aA = state.aj&~state.aA;
        state.aA = state.bT^state.aA;
        state.bT = state.ah^state.L;
        state.cc = state.bT^state.cc;
        state.cc = state.u|state.cc;
        state.aR = state.aR^state.L;
        state.aR = state.aR&state.T;
        state.aR = state.ac^state.aR;
        state.aR = state.aj&~state.aR;
        state.aR = state.bF^state.aR;
        state.bF = state.bK^state.L;
        state.bF = state.T&~state.bF;
        state.bF = state.ax^state.bF;
        state.bF = state.aj&state.bF;
        state.bK = state.bK&~state.L;
        state.bK = state.C^state.bK;
        state.bK = state.T&~state.bK;
        state.bF = state.bK^state.bF;
        state.bK = state.ah&~state.L;
        state.bK = state.C|state.bK;
        state.bK = state.bT^state.bK;
        state.bK = state.u|state.bK;
        // bh, already gated by aG above, absorbs aI and an here; an is then reused for (h & aJ) ^
        // bI, where aJ still holds F ^ G.
        state.aI = state.aJ^state.aI;
        state.an = state.aI^state.an;
        state.bh = state.an^state.bh;
        state.an = state.h&state.aJ;
        state.an = state.bI^state.an;
        state.bG = state.an^state.bG;
        state.aB = state.bG^state.aB;
        // P has just been updated. Most terms below combine c, bD, bg, bx, cb and bm with ~P, then
        // gate them by bp, H and y.
        state.P = state.aB^state.P;
        state.aB = state.bD&~state.P;
        state.bG = state.bD&~state.P;
        state.bG = state.cb^state.bG;
        state.an = state.bp&state.bG;
        state.bI = state.bg&~state.P;
        state.bI = state.bp&state.bI;
        state.aI = state.bx&~state.P;
        state.aI = state.cg^state.aI;
        state.aI = state.H&~state.aI;
        state.ax = state.P|state.c;
        state.ax = state.X^state.ax;
        state.ax = state.bp&state.ax;
        state.ac = state.c&~state.P;
        state.ac = state.X^state.ac;
        state.au = state.c&~state.P;
        state.au = state.bD^state.au;
        state.au = state.bp&state.au;
        state.bs = state.c&~state.P;
        state.bs = state.cb^state.bs;
        state.au = state.bs^state.au;
        state.au = state.H&~state.au;
        state.bs = state.P|state.bg;
        state.bJ = state.bp&~state.bs;
        state.aY = state.bx^state.P;
        state.bI = state.aY^state.bI;
        state.aY = state.bD&~state.P;
        state.aY = state.c^state.aY;
        state.aY = state.aY|state.bp;
        state.aY = state.ac^state.aY;
        state.bH = state.bm^state.P;
        state.bH = state.bp&state.bH;
        state.bH = state.aB^state.bH;
        state.bH = state.H&~state.bH;
        state.bH = state.aY^state.bH;
        state.aY = state.P|state.bm;
        state.aY = state.bp&state.aY;
        state.aY = state.bG^state.aY;
        state.aI = state.aY^state.aI;
        state.aY = state.c&~state.P;
        state.aY = state.bm^state.aY;
        state.aY = state.bp&~state.aY;
        state.bx = state.bx&~state.P;
        state.bx = state.bD^state.bx;
        state.bD = state.P|state.c;
        state.bD = state.bg^state.bD;
        state.bD = state.bD|state.bp;
        state.bD = state.bs^state.bD;
        state.bD = state.H&state.bD;
        state.bD = state.bI^state.bD;
        state.bD = state.y&~state.bD;
        state.cb = state.P|state.cb;
        state.cb = state.bg^state.cb;
        state.an = state.cb^state.an;
        state.cb = state.cg^state.P;
        state.bI = state.bp&state.cb;
        state.bI = state.ac^state.bI;
        state.ac = state.cb^state.bp;
        state.au = state.ac^state.au;
        state.bD = state.au^state.bD;
        state.bD = state.bD^state.aG;
        state.cb = state.bp&~state.cb;
        state.cb = state.bx^state.cb;
        state.cb = state.H&state.cb;
        state.cb = state.cg^state.cb;
        state.cb = state.y&~state.cb;
        state.cg = state.c&~state.P;
        state.cg = state.c^state.cg;
        state.aY = state.cg^state.aY;
        state.aY = state.H&~state.aY;
        state.aY = state.an^state.aY;
        state.cb = state.aY^state.cb;
        // S absorbs the combined cb chain. cb is then reused for (P | X) ^ bg, which feeds ax
        // before ax is folded into d.
        state.S = state.cb^state.S;
        state.cb = state.P|state.X;
        state.cb = state.bg^state.cb;
        state.ax = state.cb^state.ax;
        state.ax = state.H&~state.ax;
        state.ax = state.bI^state.ax;
        state.ax = state.ax&state.y;
        state.ax = state.bH^state.ax;
        // d is read near the start of the ag group and written only here, so the updated d affects
        // the next call, not this one.
        state.d = state.ax^state.d;
        state.ax = state.P|state.c;
        state.bJ = state.ax^state.bJ;
        state.bm = state.bm&~state.P;
        state.bm = state.H&state.bm;
        state.bm = state.bJ^state.bm;
        state.bm = state.y&state.bm;
        state.bm = state.aI^state.bm;
        state.r = state.bm^state.r;
        // aJ still holds F ^ G. Masking it by x and mixing in bZ, which is G & ~F from the aG
        // group, gives the last term folded into aX before R.
        state.aJ = state.x&state.aJ;
        state.aJ = state.bZ^state.aJ;
        state.aX = state.aJ^state.aX;
        state.aX = state.aZ|state.aX;
        state.aX = state.bh^state.aX;
        state.R = state.aX^state.R;
        // The last statements form terms of R, A and Z: aX = R | A, bh = A ^ (Z | R | A), aJ = (Z
        // | R) ^ R = Z & ~R, and bZ = R & ~Z. With Z = 1100 and R = 1010, aJ = 0100 and bZ = 0010.
        // They are left in the shared state when the method returns.
        state.aX = state.R|state.A;
        state.bh = state.Z|state.aX;
        state.bh = state.A^state.bh;
        state.aJ = state.Z|state.R;
        state.aJ = state.R^state.aJ;
        state.bZ = state.R&~state.Z;
    }
}
