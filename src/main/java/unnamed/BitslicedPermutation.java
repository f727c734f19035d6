/*
 * Applies a fixed straight-line Boolean circuit to the integral fields of a shared BitsliceState
 * and updates them in place. The constructor keeps the state object, and each transform call reads
 * the current field values and overwrites many of them. A caller therefore has to fill the state
 * before the call and read results from it afterwards, and a second call runs the circuit again on
 * the updated fields. The method uses only XOR, AND, OR and NOT, with no shifts or arithmetic, so
 * every bit position (lane) of the fields computes the same Boolean function independently of the
 * others. Many fields are reused as temporaries and reassigned several times. A separate group of
 * fields is updated by XOR-ing a computed term into its previous value, and later steps build
 * their masks from those updated values.
 */
package unnamed;

/**
 * Holds no data of its own apart from the state reference. Two instances built on the same
 * BitsliceState therefore read and write the same fields, and a transform call on one changes what
 * the other sees.
 */
final class BitslicedPermutation implements BlockTransform 
{
	/**
	 * Only the reference is final; transform mutates the fields of the referenced object on every
	 * call.
	 */
	private final BitsliceState state;

	/**
	 * Stores the given reference without copying the object. If null is passed, the first
	 * transform call throws NullPointerException at its first field access.
	 */
	BitslicedPermutation(BitsliceState state) 
	{
		this.state = state;
	}

	/**
	 * Runs a fixed network of bitwise operations over the slices held in the shared state.
	 * The byte arrays are not read or written.
	 */
	@Override
	public final void transform(byte[] input, byte[] output) 
	{
        // The first four steps combine aB, cg and bI into aD and XOR the result into C, consuming
        // aD's incoming value. Lane trace: aB=1, aD=1, cg=1, bI=0 gives aD=0, then 1&~0=1, then
        // 0^1=1, so that lane of C is flipped. Where cg is 0, aD reduces to bI alone.
        state.aD = state.aB ^ state.aD;
        state.aD = state.cg & ~ state.aD;
        state.aD = state.bI ^ state.aD;
        state.C = state.aD ^ state.C;
        // Masks are built from the new C against m, aj and L. bI holds aj|C only until it is
        // reassigned below, so its readers (bV and cu) must stay before that reassignment. Lane
        // aj=1, C=0, L=1: bI=1, aB=0, bX=1, then bV becomes 1&~1=0 and finally 1^0=1.
        state.aD = state.m | state.C;
        state.bI = state.aj | state.C;
        state.aB = state.C & state.aj;
        state.p = state.L & state.aB;
        state.bX = state.aj ^ state.C;
        state.bV = state.L & ~ state.bX;
        state.bV = state.bI ^ state.bV;
        // U becomes bX ^ (L & bX), which is bX & ~L per lane: bX=1, L=1 gives 1^1=0, and bX=1, L=0
        // gives 1^0=1.
        state.U = state.L & state.bX;
        state.U = state.bX ^ state.U;
        state.cc = state.L & ~ state.bX;
        state.aP = state.bX ^ state.L;
        // cu takes in bI while bI still holds aj|C. The next pair then reuses bI for (L & C) ^ aB
        // while aB still holds C&aj, so swapping these steps would feed the wrong values.
        state.ae = state.L & ~ state.C;
        state.cu = state.L & state.C;
        state.cu = state.bI ^ state.cu;
        state.bI = state.L & state.C;
        state.bI = state.aB ^ state.bI;
        state.aB = state.C & state.m;
        // cv is aj with C cleared, and cx is cv|C, which reduces to aj|C. XOR-ing cx into bP's
        // incoming value therefore flips bP in every lane where aj or C is 1. cx and cv are then
        // rewritten with L masks before they are used further down.
        state.cv = state.aj & ~ state.C;
        state.cw = state.L & ~ state.cv;
        state.cx = state.cv | state.C;
        state.cy = state.L & state.cx;
        state.cy = state.cv ^ state.cy;
        state.bP = state.cx ^ state.bP;
        state.cx = state.L & state.cx;
        state.cx = state.bX ^ state.cx;
        state.cv = state.L & ~ state.cv;
        // bX is reassigned only after its earlier value has been read into cx. cA is C & ~aj, so
        // cB = C & ~cA reduces to C & aj. That value goes into cw and aF's incoming value before
        // cB is reused for (L & ~cA) ^ cA.
        state.bX = state.L & state.C;
        state.bX = state.aj ^ state.bX;
        state.cz = state.L & ~ state.C;
        state.cA = state.C & ~ state.aj;
        state.cB = state.C & ~ state.cA;
        state.cw = state.cB ^ state.cw;
        state.aF = state.cB ^ state.aF;
        state.cB = state.L & ~ state.cA;
        state.cB = state.cA ^ state.cB;
        state.cz = state.cA ^ state.cz;
        state.cC = state.L & ~ state.cA;
        state.cC = state.C ^ state.cC;
        state.cD = state.cA ^ state.L;
        // A second strand starts here: bN takes in v, and a chain gated by M yields cE, which is
        // XORed into bb and through bb into J. J's new value must exist before the masks built
        // from e and J further down.
        state.bN = state.v ^ state.bN;
        state.cE = state.bN & state.bR;
        state.cE = state.ai ^ state.cE;
        state.cE = state.M & ~ state.cE;
        state.cE = state.cm ^ state.cE;
        state.bb = state.cE ^ state.bb;
        state.J = state.bb ^ state.J;
        // D is read here with its incoming value. It is replaced much later in the method, so
        // masks built before and after that replacement see different D values.
        state.bo = state.bN ^ state.bo;
        state.bo = state.M & ~ state.bo;
        state.bo = state.ax ^ state.bo;
        state.bo = state.bo & ~ state.D;
        state.w = state.bN ^ state.w;
        state.aX = state.w ^ state.aX;
        state.bo = state.aX ^ state.bo;
        state.aJ = state.bo ^ state.aJ;
        // Despite its name, scratch enters with a value from the state. The masked result feeds cl
        // here, q and ar later, and the value written near the end of the method stays in the
        // state on return.
        state.scratch = state.scratch & ~ state.bx;
        state.cl = state.scratch ^ state.cl;
        state.bd = state.cl ^ state.bd;
        state.bd = state.av & ~ state.bd;
        state.bd = state.n ^ state.bd;
        // O takes its first new value here. The run that follows masks many incoming fields with
        // this O and with x, and all of these reads come before O is updated a second time further
        // down.
        state.O = state.bd ^ state.O;
        // bd has just been consumed to form O and is reused as bU ^ O. It is read again only when
        // ci is completed.
        state.bd = state.bU ^ state.O;
        state.aA = state.O & ~ state.aA;
        state.bJ = state.O & state.bJ;
        state.bJ = state.bT ^ state.bJ;
        state.bJ = state.x & ~ state.bJ;
        state.bT = state.O & ~ state.F;
        state.bT = state.k ^ state.bT;
        state.bT = state.x & state.bT;
        // k's incoming value was folded into bT on the step before. k is then replaced by af ^ (O
        // & W), which be picks up later.
        state.k = state.O & state.W;
        state.k = state.af ^ state.k;
        state.bM = state.O & state.bM;
        state.bM = state.x & state.bM;
        state.bM = state.aA ^ state.bM;
        state.bM = state.bs | state.bM;
        state.ay = state.O & state.ay;
        state.ay = state.bG ^ state.ay;
        state.y = state.O & state.y;
        state.y = state.x & ~ state.y;
        state.ch = state.O & ~ state.ch;
        state.ch = state.bU ^ state.ch;
        state.ch = state.x & ~ state.ch;
        state.ch = state.ay ^ state.ch;
        state.ch = state.bs | state.ch;
        state.Y = state.O & ~ state.Y;
        state.Y = state.bF ^ state.Y;
        state.bJ = state.Y ^ state.bJ;
        state.ch = state.bJ ^ state.ch;
        state.e = state.ch ^ state.e;
        // These masks split the lanes by the new e and J. Y = (J|e) & ~J equals ch = e & ~J per
        // lane. Lane e=1, J=0 gives ch=1, bJ=1, Y=1, bF=0, ay=0; lane e=0, J=1 gives ch=0, bJ=1,
        // Y=0, bF=0, ay=1.
        state.aB = state.e & ~ state.aB;
        state.ch = state.e & ~ state.J;
        state.bJ = state.J | state.e;
        state.Y = state.bJ & ~ state.J;
        state.bF = state.e & state.J;
        state.ay = state.J & ~ state.e;
        state.az = state.O & state.az;
        state.az = state.ba ^ state.az;
        state.bT = state.az ^ state.bT;
        state.bT = state.bs | state.bT;
        state.be = state.O & ~ state.be;
        state.be = state.bk ^ state.be;
        state.be = state.x & state.be;
        state.be = state.k ^ state.be;
        state.bT = state.be ^ state.bT;
        // T is updated by XOR, and aF, which still holds C & aj XOR its incoming value, is reduced
        // to T's lanes where aF was 0.
        state.T = state.bT ^ state.T;
        state.aF = state.T & ~ state.aF;
        state.ci = state.O & state.ci;
        state.ci = state.H ^ state.ci;
        state.ci = state.x & state.ci;
        state.ci = state.bd ^ state.ci;
        state.bK = state.O & ~ state.bK;
        state.bK = state.bm ^ state.bK;
        state.at = state.O & ~ state.at;
        state.at = state.ap ^ state.at;
        state.at = state.x & ~ state.at;
        state.at = state.bK ^ state.at;
        state.at = state.at & ~ state.bs;
        state.at = state.ci ^ state.at;
        // cd takes in at, and at is immediately reused as cd | bC, so every lane where either is 1
        // is set.
        state.cd = state.at ^ state.cd;
        state.at = state.cd | state.bC;
        state.a = state.a & ~ state.O;
        state.a = state.bG ^ state.a;
        state.y = state.a ^ state.y;
        state.bM = state.y ^ state.bM;
        state.s = state.bM ^ state.s;
        // q's incoming bit survives only where scratch is 0. It is then gated by bl's incoming
        // value, and the chain feeds bw and finally K. The large block after this derives its
        // masks from the new K.
        state.q = state.q & ~ state.scratch;
        state.q = state.bl & ~ state.q;
        state.q = state.bz ^ state.q;
        state.bw = state.q ^ state.bw;
        state.K = state.bw ^ state.K;
        // bw and q are recomputed from K right after their old values went into K. With aa=1 a
        // lane gives q=0 and bw=1; with aa=0, q and bw both keep bw's lane value.
        state.bw = state.K & ~ state.am;
        state.bw = state.P ^ state.bw;
        state.q = state.bw & ~ state.aa;
        state.bw = state.aa | state.bw;
        state.bz = state.bZ ^ state.K;
        state.bM = state.bz & ~ state.aa;
        state.bf = state.bz ^ state.bf;
        state.y = state.bt ^ state.K;
        state.y = state.y & ~ state.aa;
        state.a = state.K & state.cg;
        state.a = state.P ^ state.a;
        // Several incoming fields (aI here, then bL, aK, bO, bS, al, ad and others) appear on the
        // right-hand side with K before they are overwritten. Their values from before the call
        // therefore still matter, even though this block writes them.
        state.aI = state.aI | state.K;
        state.aI = state.o ^ state.aI;
        state.bL = state.K | state.bL;
        state.bL = state.aY ^ state.bL;
        state.bL = state.bA | state.bL;
        state.aY = state.ad ^ state.K;
        state.aU = state.aY ^ state.aU;
        state.aY = state.K & ~ state.cg;
        state.aY = state.bZ ^ state.aY;
        state.aK = state.aK | state.K;
        state.aK = state.aQ ^ state.aK;
        state.o = state.ao | state.K;
        state.o = state.bA | state.o;
        state.bG = state.K & state.P;
        state.ci = state.bG & ~ state.aa;
        state.bK = state.K & state.B;
        state.bK = state.B ^ state.bK;
        state.bM = state.bK ^ state.bM;
        state.bK = state.K & ~ state.aL;
        state.bK = state.P ^ state.bK;
        state.q = state.bK ^ state.q;
        state.q = state.aw | state.q;
        state.bO = state.K & state.bO;
        state.bO = state.bu ^ state.bO;
        state.bK = state.bB & ~ state.K;
        state.bK = state.aM ^ state.bK;
        state.bK = state.bK & ~ state.bA;
        state.bK = state.bh ^ state.bK;
        state.bK = state.ac & ~ state.bK;
        state.bK = state.aU ^ state.bK;
        state.bg = state.bK ^ state.bg;
        state.bK = state.K & state.B;
        state.bK = state.bK & ~ state.aa;
        state.aU = state.K & ~ state.B;
        state.aU = state.P ^ state.aU;
        state.aU = state.aU & ~ state.aa;
        state.aU = state.aY ^ state.aU;
        state.aU = state.aU & ~ state.aw;
        state.aU = state.a ^ state.aU;
        // OR with S forces a lane to 1 wherever S is set, so aU carries information only where S
        // is 0. y and aL get the same OR with S further down, and ad is cleared where S is set.
        state.aU = state.S | state.aU;
        state.a = state.K & state.bu;
        state.o = state.a ^ state.o;
        state.o = state.ac & state.o;
        state.a = state.K & ~ state.cg;
        state.a = state.bH ^ state.a;
        state.aY = state.aa | state.a;
        state.bK = state.a ^ state.bK;
        state.bS = state.bS | state.K;
        state.bS = state.aH ^ state.bS;
        state.bS = state.bS & ~ state.bA;
        state.bS = state.aI ^ state.bS;
        state.aI = state.K & state.cg;
        state.aI = state.bH ^ state.aI;
        state.y = state.aI ^ state.y;
        state.y = state.aw | state.y;
        state.y = state.bM ^ state.y;
        state.y = state.y | state.S;
        state.bM = state.K & state.bZ;
        state.bM = state.bH ^ state.bM;
        state.al = state.K & state.al;
        state.al = state.aq ^ state.al;
        state.bL = state.al ^ state.bL;
        state.al = state.K & ~ state.bH;
        state.al = state.bZ ^ state.al;
        state.bQ = state.al ^ state.bQ;
        state.ci = state.al ^ state.ci;
        state.ci = state.ci & ~ state.aw;
        state.ad = state.ad | state.K;
        state.ad = state.aq ^ state.ad;
        state.ad = state.bA | state.ad;
        state.ad = state.aK ^ state.ad;
        state.ad = state.ac & state.ad;
        state.ad = state.bL ^ state.ad;
        // X absorbs ad by XOR, after which ad is free and is rebuilt from K, B and aL.
        state.X = state.ad ^ state.X;
        state.ad = state.K & state.B;
        state.ad = state.aL ^ state.ad;
        state.aL = state.aa & ~ state.ad;
        state.aL = state.al ^ state.aL;
        state.aL = state.aL & ~ state.aw;
        state.aL = state.bK ^ state.aL;
        state.aL = state.S | state.aL;
        state.ad = state.aa | state.ad;
        state.ad = state.bG ^ state.ad;
        state.ad = state.aw | state.ad;
        state.ad = state.bQ ^ state.ad;
        state.ad = state.ad & ~ state.S;
        state.bQ = state.K & ~ state.am;
        state.bQ = state.aa | state.bQ;
        state.bQ = state.bM ^ state.bQ;
        state.q = state.bQ ^ state.q;
        state.aU = state.q ^ state.aU;
        // g is updated, and the masks after it split lanes by g and bC; bQ and bG both receive bC
        // & ~g. Lane g=0, bC=1, aj=0: aU=1, q=1, bK = 0 ^ (1&0) = 0, q stays 1, and finally q = aJ
        // & ~1 = 0.
        state.g = state.aU ^ state.g;
        state.aU = state.g ^ state.bC;
        state.q = state.aU & ~ state.aj;
        state.bQ = state.bC & ~ state.g;
        state.bM = state.bQ & state.aj;
        state.bG = state.bC & ~ state.g;
        state.bK = state.bC & state.g;
        state.bK = state.g ^ state.bK;
        state.q = state.bK ^ state.q;
        state.q = state.aJ & ~ state.q;
        state.bB = state.K & ~ state.bB;
        state.bB = state.bu ^ state.bB;
        state.bB = state.bA | state.bB;
        state.bB = state.bO ^ state.bB;
        state.bB = state.ac & ~ state.bB;
        state.bB = state.bS ^ state.bB;
        // ab's new value is what the C-based masks from the top of the method were waiting for.
        // bI, cv, ae, cD, cA, cy, cC, cw, cu, p and cz each combine one of those early values with
        // ab and T, and the results reach aG, h and bs.
        state.ab = state.bB ^ state.ab;
        state.bI = state.bI & state.ab;
        state.bI = state.bV ^ state.bI;
        state.bI = state.T & ~ state.bI;
        state.cv = state.ab | state.cv;
        state.cv = state.bV ^ state.cv;
        state.aF = state.cv ^ state.aF;
        state.ae = state.ae & ~ state.ab;
        state.ae = state.bP ^ state.ae;
        state.ae = state.T & state.ae;
        state.cv = state.cw & state.ab;
        state.cv = state.cc ^ state.cv;
        state.bI = state.cv ^ state.bI;
        state.bI = state.aJ & ~ state.bI;
        state.bI = state.aF ^ state.bI;
        state.aG = state.bI ^ state.aG;
        state.bI = state.ab & state.bP;
        state.bI = state.aj ^ state.bI;
        state.cD = state.ab & ~ state.cD;
        state.cD = state.f ^ state.cD;
        state.cD = state.T & ~ state.cD;
        state.cA = state.cA & state.ab;
        state.cA = state.cy ^ state.cA;
        state.cA = state.T & ~ state.cA;
        state.cA = state.bI ^ state.cA;
        state.bI = state.cz & state.ab;
        state.bI = state.cB ^ state.bI;
        state.bI = state.T & state.bI;
        state.cB = state.ab | state.aj;
        state.cB = state.aP ^ state.cB;
        state.cy = state.ab & ~ state.aP;
        state.cy = state.bX ^ state.cy;
        state.cy = state.T & state.cy;
        state.cy = state.cB ^ state.cy;
        state.cC = state.cC & ~ state.ab;
        state.cC = state.bP ^ state.cC;
        state.cw = state.ab & ~ state.cw;
        state.cw = state.aj ^ state.cw;
        state.cD = state.cw ^ state.cD;
        state.cD = state.aJ & ~ state.cD;
        state.cD = state.cy ^ state.cD;
        // cD is flipped wherever ac's current value is 1. cD is read again once t has been
        // updated.
        state.cD = state.cD ^ state.ac;
        state.cu = state.ab & ~ state.cu;
        state.cu = state.aP ^ state.cu;
        state.ae = state.cu ^ state.ae;
        state.p = state.p & state.ab;
        state.p = state.U ^ state.p;
        state.bI = state.p ^ state.bI;
        state.bI = state.aJ & ~ state.bI;
        state.bI = state.cA ^ state.bI;
        state.h = state.bI ^ state.h;
        state.cz = state.cz & state.ab;
        state.cz = state.cx ^ state.cz;
        state.cz = state.T & ~ state.cz;
        state.cz = state.cC ^ state.cz;
        state.cz = state.aJ & state.cz;
        state.cz = state.ae ^ state.cz;
        // bs is masked against with its incoming value in the block driven by O. After this XOR,
        // the later steps that mask with bs see the new value.
        state.bs = state.cz ^ state.bs;
        state.aQ = state.K & ~ state.aQ;
        state.aQ = state.ao ^ state.aQ;
        state.aQ = state.aQ & ~ state.bA;
        state.ao = state.K & ~ state.B;
        state.ao = state.bH ^ state.ao;
        state.ao = state.ao & state.aa;
        state.ao = state.bz ^ state.ao;
        state.bz = state.K & ~ state.cg;
        state.bz = state.bt ^ state.bz;
        state.aY = state.bz ^ state.aY;
        state.ci = state.aY ^ state.ci;
        state.ad = state.ci ^ state.ad;
        // bx is updated here. The earlier masking of scratch used bx's incoming value, while the
        // steps involving the $ field and as see this one.
        state.bx = state.ad ^ state.bx;
        state.bt = state.K & state.bt;
        state.bt = state.B ^ state.bt;
        state.bt = state.aa | state.bt;
        state.bt = state.a ^ state.bt;
        state.bt = state.bt & ~ state.aw;
        state.bt = state.ao ^ state.bt;
        state.aL = state.bt ^ state.aL;
        state.bp = state.aL ^ state.bp;
        state.aL = state.bp | state.E;
        state.bt = state.bW & ~ state.bp;
        state.am = state.K & ~ state.am;
        state.am = state.bv ^ state.am;
        state.bw = state.am ^ state.bw;
        state.bw = state.aw | state.bw;
        state.bw = state.bf ^ state.bw;
        state.y = state.bw ^ state.y;
        // ah is updated, and the run after it derives masks from ah, e, J, C and m. Lane ah=1,
        // C=0, m=1 gives bz=1, bH=1, cz=1 and ae=0.
        state.ah = state.y ^ state.ah;
        state.y = state.ah & ~ state.e;
        state.bw = state.ah & state.e;
        state.bw = state.J ^ state.bw;
        state.bf = state.ah & state.bF;
        state.am = state.ah & state.e;
        state.am = state.bJ ^ state.am;
        state.bv = state.C & ~ state.ah;
        state.ao = state.ah & ~ state.m;
        state.a = state.ah & state.ay;
        state.a = state.bF ^ state.a;
        state.ad = state.ah & ~ state.e;
        state.ad = state.bF ^ state.ad;
        state.ci = state.ah & ~ state.J;
        state.ci = state.bJ ^ state.ci;
        state.aY = state.Y ^ state.ah;
        state.bz = state.ah | state.C;
        state.bH = state.bz & ~ state.C;
        state.cz = state.m | state.bz;
        state.ae = state.bz & ~ state.m;
        state.cC = state.ah & state.C;
        state.cx = state.C & ~ state.cC;
        state.bI = state.cx & ~ state.m;
        state.cA = state.m | state.cx;
        state.p = state.bJ ^ state.ah;
        state.U = state.ah & state.e;
        state.cu = state.ah ^ state.C;
        state.aP = state.ah & ~ state.bF;
        state.aP = state.e ^ state.aP;
        state.Y = state.ah & ~ state.Y;
        state.Y = state.J ^ state.Y;
        state.cy = state.ah & state.ay;
        state.cy = state.e ^ state.cy;
        state.cw = state.ah & ~ state.C;
        state.cw = state.cw & ~ state.m;
        state.bP = state.ah & state.ch;
        state.bP = state.bF ^ state.bP;
        state.cB = state.ah & state.e;
        state.cB = state.bF ^ state.cB;
        // bF's value e & J has already been read by every mask above that needs it, so bF can be
        // reused here for K & ~B XOR bh, which feeds aQ, o and A.
        state.bF = state.K & ~ state.B;
        state.bF = state.bh ^ state.bF;
        state.aQ = state.bF ^ state.aQ;
        state.o = state.aQ ^ state.o;
        state.A = state.o ^ state.A;
        // With A updated, each candidate mask is ANDed with ~A, then cleared where Z is set (or
        // forced to 1 by OR with Z), and several are gated by R as R & ~mask. That keeps R's lanes
        // only where the mask is 0.
        state.o = state.A & ~ state.e;
        state.o = state.bw ^ state.o;
        state.cy = state.cy & ~ state.A;
        state.cy = state.p ^ state.cy;
        state.p = state.bf & ~ state.A;
        state.p = state.J ^ state.p;
        state.p = state.p & ~ state.Z;
        state.bP = state.bP & ~ state.A;
        state.bP = state.U ^ state.bP;
        state.bJ = state.bJ | state.A;
        state.bJ = state.am ^ state.bJ;
        state.bJ = state.bJ & ~ state.Z;
        state.am = state.cB & ~ state.A;
        state.am = state.ay ^ state.am;
        state.am = state.am & ~ state.Z;
        state.ay = state.ch & ~ state.A;
        state.ay = state.cB ^ state.ay;
        state.ay = state.ay & ~ state.Z;
        state.ay = state.bP ^ state.ay;
        state.ay = state.R & ~ state.ay;
        state.bP = state.A & ~ state.e;
        state.bP = state.ch ^ state.bP;
        state.ch = state.a & ~ state.A;
        state.ch = state.Y ^ state.ch;
        state.am = state.ch ^ state.am;
        state.am = state.R & ~ state.am;
        state.ch = state.s & ~ state.A;
        state.Y = state.A | state.aY;
        state.Y = state.Y & ~ state.Z;
        state.ci = state.ci | state.A;
        state.ci = state.ad ^ state.ci;
        state.ci = state.Z | state.ci;
        state.ci = state.o ^ state.ci;
        state.ay = state.ci ^ state.ay;
        // G absorbs ay, and ay is rebuilt from A, y and Z. cb and b are then updated the same way
        // from am and bJ.
        state.G = state.ay ^ state.G;
        state.ay = state.A & state.y;
        state.ay = state.ay & ~ state.Z;
        state.ay = state.bP ^ state.ay;
        state.ay = state.R & ~ state.ay;
        state.bP = state.aP & ~ state.A;
        state.bP = state.bw ^ state.bP;
        state.Y = state.bP ^ state.Y;
        state.am = state.Y ^ state.am;
        state.cb = state.am ^ state.cb;
        state.bf = state.A & ~ state.bf;
        state.bf = state.aP ^ state.bf;
        state.p = state.bf ^ state.p;
        state.aY = state.A & ~ state.aY;
        state.aY = state.bw ^ state.aY;
        state.bJ = state.aY ^ state.bJ;
        state.bJ = state.R & ~ state.bJ;
        state.bJ = state.p ^ state.bJ;
        state.b = state.bJ ^ state.b;
        state.y = state.A & state.y;
        state.y = state.a ^ state.y;
        state.y = state.Z | state.y;
        state.y = state.cy ^ state.y;
        state.ay = state.y ^ state.ay;
        state.t = state.ay ^ state.t;
        // These masks split lanes by cD and the new t. Lane t=1, cD=0: ay=1, y=1, cy=0, a=1, bJ=1,
        // p=0, aY=0. a = cy|t equals cD|t, and p = t & ~bJ equals t & cD.
        state.ay = state.cD | state.t;
        state.y = state.cD ^ state.t;
        state.cy = state.cD & ~ state.t;
        state.a = state.cy | state.t;
        state.bJ = state.t & ~ state.cD;
        state.p = state.t & ~ state.bJ;
        state.aY = state.t & state.cD;
        // ar takes in scratch, which still holds the value from the early masking step. The chain
        // through bi and aW then reaches Q, whose new value drives the next block of masks.
        state.ar = state.scratch ^ state.ar;
        state.bi = state.ar ^ state.bi;
        state.bi = state.bl & ~ state.bi;
        state.bi = state.aO ^ state.bi;
        state.aW = state.bi ^ state.aW;
        state.Q = state.aW ^ state.Q;
        state.aW = state.Q & ~ state.bA;
        // bi captures aW & ~bq before aW itself is replaced by the same expression, so both hold
        // equal lanes until each is changed below.
        state.bi = state.aW & ~ state.bq;
        state.aW = state.aW & ~ state.bq;
        state.aO = state.bA | state.Q;
        state.ar = state.bq | state.aO;
        state.ar = state.aO ^ state.ar;
        state.aC = state.ar ^ state.aC;
        state.aC = state.I | state.aC;
        state.ar = state.aO & ~ state.bA;
        state.ar = state.bq | state.ar;
        state.aW = state.aO ^ state.aW;
        state.aW = state.ac & ~ state.aW;
        state.aW = state.bA ^ state.aW;
        state.ce = state.aW ^ state.ce;
        state.ce = state.bc | state.ce;
        state.aW = state.bA & ~ state.Q;
        state.aT = state.aW ^ state.aT;
        state.aT = state.ac & state.aT;
        state.aC = state.aT ^ state.aC;
        state.aC = state.aC & ~ state.bc;
        state.aT = state.aW & ~ state.bq;
        state.aT = state.aT & ~ state.ac;
        state.aT = state.I | state.aT;
        state.aW = state.aW & ~ state.bq;
        state.aW = state.aO ^ state.aW;
        state.aV = state.aW ^ state.aV;
        state.aV = state.I | state.aV;
        state.aW = state.Q ^ state.bA;
        state.scratch = state.bq | state.aW;
        state.scratch = state.aO ^ state.scratch;
        state.bw = state.ac & ~ state.scratch;
        state.bi = state.aW ^ state.bi;
        state.bi = state.ac | state.bi;
        state.bf = state.Q & state.bA;
        state.as = state.bf ^ state.as;
        state.as = state.I | state.as;
        state.aP = state.bf & ~ state.bq;
        state.aP = state.aO ^ state.aP;
        state.aP = state.I | state.aP;
        state.am = state.bq | state.bf;
        state.am = state.bf ^ state.am;
        state.cf = state.am ^ state.cf;
        state.cf = state.I | state.cf;
        state.am = state.bf & state.ac;
        state.Y = state.bq | state.bf;
        state.Y = state.aW ^ state.Y;
        state.am = state.Y ^ state.am;
        state.aT = state.am ^ state.aT;
        state.am = state.bA & ~ state.bf;
        state.Y = state.bq | state.am;
        state.Y = state.ac & ~ state.Y;
        state.bP = state.bq | state.am;
        state.bP = state.aO ^ state.bP;
        state.Y = state.bP ^ state.Y;
        state.aP = state.Y ^ state.aP;
        state.aP = state.aP & ~ state.bc;
        state.ar = state.am ^ state.ar;
        state.bY = state.ar ^ state.bY;
        state.as = state.bY ^ state.as;
        state.ce = state.as ^ state.ce;
        // u is updated, and ce is reused as bH ^ u. The steps after it combine u with cC, bz, cu
        // and bv, which were all derived from ah earlier, and gate the results with e and L.
        state.u = state.ce ^ state.u;
        state.ce = state.bH ^ state.u;
        state.as = state.m | state.ce;
        state.bY = state.ce & state.m;
        state.bY = state.ce ^ state.bY;
        state.bY = state.e & ~ state.bY;
        state.ce = state.u & ~ state.cC;
        state.ce = state.bz ^ state.ce;
        state.ao = state.ce ^ state.ao;
        state.ao = state.e & ~ state.ao;
        state.am = state.u & state.cu;
        state.am = state.bz ^ state.am;
        state.am = state.m | state.am;
        state.Y = state.u & ~ state.bz;
        state.Y = state.bv ^ state.Y;
        state.as = state.Y ^ state.as;
        state.as = state.e & ~ state.as;
        state.Y = state.u & state.ah;
        state.am = state.Y ^ state.am;
        state.as = state.am ^ state.as;
        state.as = state.L & state.as;
        state.am = state.u & ~ state.cC;
        state.am = state.bv ^ state.am;
        state.cw = state.am ^ state.cw;
        state.ao = state.cw ^ state.ao;
        state.ao = state.L & state.ao;
        state.cw = state.u & state.ah;
        state.cw = state.C ^ state.cw;
        state.bI = state.cw ^ state.bI;
        state.bI = state.e & state.bI;
        state.cw = state.u & ~ state.bz;
        state.cw = state.bH ^ state.cw;
        state.bI = state.cw ^ state.bI;
        state.bI = state.L & ~ state.bI;
        state.cu = state.u & ~ state.cu;
        state.cu = state.cC ^ state.cu;
        state.ae = state.cu ^ state.ae;
        state.cu = state.u & state.bz;
        state.cu = state.cx ^ state.cu;
        state.cA = state.cu ^ state.cA;
        state.cA = state.e & state.cA;
        state.aD = state.cu ^ state.aD;
        state.aB = state.aD ^ state.aB;
        state.bI = state.aB ^ state.bI;
        // bq is still its incoming value here; it is replaced only after Q's block closes.
        state.bI = state.bI ^ state.bq;
        state.aB = state.u & state.ah;
        state.aB = state.ah ^ state.aB;
        state.aB = state.aB & state.m;
        state.aB = state.e & ~ state.aB;
        state.aB = state.ae ^ state.aB;
        state.ae = state.u & ~ state.bz;
        state.ae = state.bz ^ state.ae;
        state.cz = state.ae ^ state.cz;
        state.cz = state.e & state.cz;
        state.cz = state.L & ~ state.cz;
        state.cz = state.aB ^ state.cz;
        // D is updated, and cz, aB and ae all receive D & ~cb, each changed differently later. bz
        // = (cb|D) ^ D equals cb & ~D per lane, since a lane with D=1 gives 1^1=0.
        state.D = state.cz ^ state.D;
        state.cz = state.D & ~ state.cb;
        state.aB = state.D & ~ state.cb;
        state.ae = state.D & ~ state.cb;
        state.bz = state.cb | state.D;
        state.bz = state.D ^ state.bz;
        state.aD = state.cb | state.D;
        state.cu = state.u & ~ state.ah;
        state.cu = state.bH ^ state.cu;
        state.bH = state.cu ^ state.m;
        state.cA = state.bH ^ state.cA;
        state.ao = state.cA ^ state.ao;
        state.W = state.ao ^ state.W;
        // Masks from W and b. Lane W=1, b=0 gives ao=1, cA=0, bH=1, cx=0, cC=0, cw=1, am=1. cC = b
        // & ~cx reduces to b & W, and am = b | cw reduces to b | W.
        state.ao = state.b | state.W;
        state.cA = state.W & state.b;
        state.bH = state.W ^ state.b;
        state.cx = state.b & ~ state.W;
        state.cC = state.b & ~ state.cx;
        state.cw = state.W & ~ state.b;
        state.am = state.b | state.cw;
        state.cu = state.m | state.cu;
        state.cu = state.ce ^ state.cu;
        state.bY = state.cu ^ state.bY;
        state.as = state.bY ^ state.as;
        // aa is updated here after driving many masks above with its incoming value. bl is
        // completed next from cf.
        state.aa = state.as ^ state.aa;
        state.ar = state.ac | state.ar;
        state.ar = state.scratch ^ state.ar;
        state.ar = state.ar & ~ state.I;
        state.bf = state.ac | state.bf;
        state.cf = state.bf ^ state.cf;
        state.cf = state.bc | state.cf;
        state.cf = state.aT ^ state.cf;
        state.bl = state.cf ^ state.bl;
        // Masks are derived from bl, bC, i, cd and N. ac and scratch both receive cf & ~cd.
        state.cf = state.bl & ~ state.bC;
        state.aT = state.cf & ~ state.i;
        state.aT = state.bl ^ state.aT;
        state.bf = state.cd | state.aT;
        state.bf = state.bl ^ state.bf;
        state.bf = state.N | state.bf;
        state.ac = state.cf & ~ state.cd;
        state.scratch = state.cf & ~ state.cd;
        state.ca = state.bl & ~ state.ca;
        // $ takes part in ca before being overwritten with bx & ca, so its incoming value is
        // consumed first.
        state.ca = state.$ ^ state.ca;
        state.$ = state.bx & state.ca;
        state.as = state.bl | state.an;
        state.as = state.as & ~ state.bx;
        state.as = state.ca ^ state.as;
        state.ca = state.bC & ~ state.bl;
        state.bY = state.ca & ~ state.i;
        state.cu = state.bY & ~ state.cd;
        state.bY = state.cd | state.bY;
        state.by = state.bl | state.by;
        state.by = state.ak ^ state.by;
        state.$ = state.by ^ state.$;
        state.by = state.bC | state.bl;
        state.ce = state.i | state.by;
        state.bv = state.cd | state.by;
        state.bv = state.by ^ state.bv;
        // by & ~i is recomputed into Y, bP and o, because Y's first copy is changed on the very
        // next step and each copy is later altered differently.
        state.Y = state.by & ~ state.i;
        state.Y = state.bC ^ state.Y;
        state.scratch = state.Y ^ state.scratch;
        state.scratch = state.N | state.scratch;
        state.Y = state.by & ~ state.i;
        state.bP = state.by & ~ state.i;
        state.aO = state.by & ~ state.bl;
        state.ci = state.i | state.aO;
        state.ci = state.cf ^ state.ci;
        state.o = state.by & ~ state.i;
        state.o = state.cd | state.o;
        state.ck = state.bl & state.ck;
        state.ck = state.bx & ~ state.ck;
        state.ad = state.bC & state.bl;
        state.cB = state.ad & ~ state.i;
        state.cB = state.bl ^ state.cB;
        state.U = state.cd | state.cB;
        state.cB = state.cB & state.cd;
        state.cB = state.bl ^ state.cB;
        state.cB = state.N | state.cB;
        state.aQ = state.bl & ~ state.ad;
        state.bF = state.i | state.aQ;
        state.bF = state.by ^ state.bF;
        state.bY = state.bF ^ state.bY;
        state.bf = state.bY ^ state.bf;
        state.bP = state.aQ ^ state.bP;
        state.at = state.bP ^ state.at;
        state.at = state.at & ~ state.N;
        state.at = state.bv ^ state.at;
        state.at = state.bg & ~ state.at;
        state.cu = state.ad ^ state.cu;
        state.bv = state.ad & ~ state.i;
        state.bv = state.ca ^ state.bv;
        state.ca = state.i | state.bl;
        state.ca = state.by ^ state.ca;
        state.ca = state.cd & ~ state.ca;
        state.ca = state.bl ^ state.ca;
        state.ca = state.ca & ~ state.N;
        state.d = state.d & ~ state.bl;
        state.au = state.bl & state.au;
        state.au = state.aS ^ state.au;
        state.au = state.bx & state.au;
        state.au = state.cs ^ state.au;
        state.au = state.cd | state.au;
        state.au = state.$ ^ state.au;
        // O's second update. au and $ are built from it right away, and the masks near the end of
        // the method read this O.
        state.O = state.au ^ state.O;
        state.au = state.O & ~ state.cC;
        state.au = state.W ^ state.au;
        state.au = state.bs | state.au;
        state.$ = state.O & ~ state.cw;
        state.cs = state.bC ^ state.bl;
        state.aS = state.cs & ~ state.i;
        state.aS = state.ad ^ state.aS;
        state.U = state.aS ^ state.U;
        state.cB = state.U ^ state.cB;
        state.ce = state.cs ^ state.ce;
        state.o = state.ce ^ state.o;
        state.scratch = state.o ^ state.scratch;
        state.at = state.scratch ^ state.at;
        // l is updated, and the masks after it combine l with cD, t, y, ay, bJ and cy. a is read
        // into ad before a itself is rewritten as (l & a) ^ aY.
        state.l = state.at ^ state.l;
        state.at = state.l & state.cD;
        state.at = state.cD ^ state.at;
        state.scratch = state.ay ^ state.l;
        state.o = state.l & state.cD;
        state.o = state.t ^ state.o;
        state.ce = state.l & state.bJ;
        state.U = state.l & ~ state.cD;
        state.U = state.cD ^ state.U;
        state.aS = state.l & state.t;
        state.aS = state.bJ ^ state.aS;
        state.ad = state.l & state.cy;
        state.ad = state.a ^ state.ad;
        state.a = state.l & state.a;
        state.a = state.aY ^ state.a;
        state.by = state.l & ~ state.y;
        state.by = state.bJ ^ state.by;
        state.bP = state.l & ~ state.cD;
        state.bP = state.t ^ state.bP;
        state.aQ = state.l & ~ state.cD;
        state.aQ = state.cy ^ state.aQ;
        state.bY = state.l & state.y;
        state.bY = state.y ^ state.bY;
        state.bF = state.l & ~ state.ay;
        state.bF = state.aY ^ state.bF;
        state.aY = state.l & state.cD;
        state.aY = state.cy ^ state.aY;
        state.cy = state.cs & ~ state.i;
        state.cy = state.cf ^ state.cy;
        state.ac = state.cy ^ state.ac;
        state.ac = state.ac & ~ state.N;
        state.ac = state.bg & ~ state.ac;
        state.cy = state.cd | state.cs;
        state.cy = state.aT ^ state.cy;
        state.cy = state.cy & ~ state.N;
        state.cy = state.cu ^ state.cy;
        state.cy = state.bg & state.cy;
        state.cy = state.bf ^ state.cy;
        state.aZ = state.cy ^ state.aZ;
        state.Y = state.cs ^ state.Y;
        state.Y = state.cd | state.Y;
        state.Y = state.ci ^ state.Y;
        state.ca = state.Y ^ state.ca;
        state.ac = state.ca ^ state.ac;
        state.I = state.ac ^ state.I;
        state.co = state.co & ~ state.bl;
        state.aN = state.bl & state.aN;
        state.aN = state.bx & state.aN;
        state.bn = state.bl & ~ state.bn;
        state.bn = state.ct ^ state.bn;
        state.bn = state.bx & state.bn;
        state.bn = state.d ^ state.bn;
        state.bn = state.cd | state.bn;
        state.cp = state.bl & state.cp;
        state.cp = state.aR ^ state.cp;
        state.cp = state.bx & state.cp;
        state.cp = state.co ^ state.cp;
        state.cp = state.cd | state.cp;
        state.cp = state.as ^ state.cp;
        // K's second update; no later step here reads K, so this value is what stays in the state.
        state.K = state.cp ^ state.K;
        state.cp = state.cd | state.bl;
        state.cp = state.bv ^ state.cp;
        state.cp = state.N | state.cp;
        state.cq = state.bl & ~ state.cq;
        state.cq = state.ag ^ state.cq;
        state.ag = state.i | state.bl;
        state.ag = state.cd | state.ag;
        state.ag = state.aO ^ state.ag;
        state.cp = state.ag ^ state.cp;
        state.cp = state.bg & ~ state.cp;
        state.cp = state.cB ^ state.cp;
        // aw is updated, and the masks after it split lanes by aw, D and cb. aR = D & ~co, with co
        // = D & ~aw, reduces to D & aw.
        state.aw = state.cp ^ state.aw;
        state.cp = state.D | state.aw;
        state.cB = state.cb | state.cp;
        state.cp = state.cb | state.cp;
        state.cp = state.aw ^ state.cp;
        state.ag = state.aw ^ state.D;
        state.aO = state.cb | state.ag;
        state.bv = state.ag & ~ state.cb;
        state.as = state.ag ^ state.cb;
        state.co = state.D & ~ state.aw;
        state.aR = state.D & ~ state.co;
        state.aR = state.cb | state.aR;
        state.aR = state.co ^ state.aR;
        state.cz = state.co ^ state.cz;
        state.bv = state.co ^ state.bv;
        state.d = state.aw & state.D;
        state.d = state.d ^ state.cb;
        state.ct = state.aw & ~ state.D;
        state.ac = state.D | state.ct;
        state.aO = state.ac ^ state.aO;
        state.ac = state.ac & ~ state.cb;
        state.ac = state.aw ^ state.ac;
        state.ca = state.cb | state.ct;
        state.ca = state.ag ^ state.ca;
        state.ag = state.ct & ~ state.cb;
        state.ae = state.ct ^ state.ae;
        state.cn = state.bl & ~ state.cn;
        state.cn = state.bW ^ state.cn;
        state.cn = state.bx & ~ state.cn;
        state.cn = state.cq ^ state.cn;
        state.bn = state.cn ^ state.bn;
        // v is updated, and each mask below combines v with D-derived values and is gated by aG,
        // which was set when ab's block finished.
        state.v = state.bn ^ state.v;
        state.cp = state.cp & ~ state.v;
        state.cp = state.as ^ state.cp;
        state.bn = state.bz & state.v;
        state.bn = state.aD ^ state.bn;
        state.bn = state.aG & ~ state.bn;
        state.ac = state.v | state.ac;
        state.aB = state.v & ~ state.aB;
        state.aB = state.aO ^ state.aB;
        state.bz = state.bz & state.v;
        state.bz = state.cB ^ state.bz;
        state.bn = state.bz ^ state.bn;
        state.bz = state.co & ~ state.v;
        state.bz = state.co ^ state.bz;
        state.bz = state.aG & ~ state.bz;
        state.bz = state.aB ^ state.bz;
        state.ca = state.v & ~ state.ca;
        state.ca = state.as ^ state.ca;
        state.aD = state.v & ~ state.aD;
        state.aD = state.bv ^ state.aD;
        state.aD = state.aG & ~ state.aD;
        state.aD = state.ac ^ state.aD;
        state.co = state.v & ~ state.co;
        state.co = state.aw ^ state.co;
        state.co = state.aG & ~ state.co;
        state.co = state.cp ^ state.co;
        state.aR = state.aR ^ state.v;
        state.cp = state.v & ~ state.d;
        state.cp = state.aw ^ state.cp;
        state.cp = state.cp & state.aG;
        state.cp = state.aR ^ state.cp;
        state.d = state.v | state.d;
        state.d = state.as ^ state.d;
        state.d = state.aG & ~ state.d;
        state.as = state.D | state.v;
        state.ae = state.ae & state.v;
        state.ae = state.cz ^ state.ae;
        state.ae = state.aG & ~ state.ae;
        state.ae = state.ca ^ state.ae;
        state.ca = state.v & ~ state.D;
        state.ag = state.ag & state.v;
        state.ag = state.D ^ state.ag;
        state.d = state.ag ^ state.d;
        state.ag = state.v & ~ state.D;
        // aN completes by XOR with Q, which still holds the value set at the start of Q's block.
        state.cr = state.bl & state.cr;
        state.cr = state.bE ^ state.cr;
        state.aN = state.cr ^ state.aN;
        state.aN = state.aN & ~ state.cd;
        state.ak = state.bl & ~ state.ak;
        state.ak = state.cj ^ state.ak;
        state.ck = state.ak ^ state.ck;
        state.aN = state.ck ^ state.aN;
        state.aN = state.aN ^ state.Q;
        // bq's incoming value is consumed here. The chain reaches bj, whose new value drives masks
        // with g, bC, aj, aJ and bg that end in B.
        state.bq = state.Q & ~ state.bq;
        state.bq = state.aW ^ state.bq;
        state.bi = state.bq ^ state.bi;
        state.ar = state.bi ^ state.ar;
        state.aP = state.ar ^ state.aP;
        state.bj = state.aP ^ state.bj;
        state.aP = state.g & ~ state.bj;
        state.ar = state.bC & state.aP;
        state.bi = state.bj & state.g;
        state.aW = state.bC & state.bi;
        state.aW = state.aP ^ state.aW;
        state.aW = state.aj | state.aW;
        state.aP = state.g | state.bj;
        state.aP = state.bC & ~ state.aP;
        state.aP = state.aP & state.aj;
        state.aP = state.aU ^ state.aP;
        state.aU = state.bj & ~ state.g;
        state.Q = state.bC & state.aU;
        state.Q = state.aU ^ state.Q;
        state.Q = state.Q & state.aj;
        state.ar = state.aU ^ state.ar;
        state.ck = state.aj | state.ar;
        state.ar = state.ar & state.aj;
        state.aU = state.g | state.aU;
        state.ak = state.bC & state.aU;
        state.ak = state.bi ^ state.ak;
        state.ar = state.ak ^ state.ar;
        state.aU = state.aU ^ state.bC;
        state.aU = state.aj & state.aU;
        state.aU = state.bK ^ state.aU;
        state.aU = state.aJ & ~ state.aU;
        state.bK = state.bj & ~ state.aj;
        state.bK = state.bQ ^ state.bK;
        state.bK = state.aJ & ~ state.bK;
        state.bK = state.ar ^ state.bK;
        state.bK = state.bK & ~ state.bg;
        state.ar = state.bj ^ state.g;
        state.bM = state.ar ^ state.bM;
        state.bM = state.aJ & state.bM;
        state.bM = state.aP ^ state.bM;
        state.aP = state.bC & ~ state.ar;
        state.aP = state.g ^ state.aP;
        state.bQ = state.aj | state.aP;
        state.aP = state.aj | state.aP;
        state.ak = state.bC & ~ state.ar;
        state.ak = state.bj ^ state.ak;
        state.aP = state.ak ^ state.aP;
        state.aP = state.aJ & ~ state.aP;
        state.aP = state.ck ^ state.aP;
        state.aP = state.aP & ~ state.bg;
        state.ck = state.bC & ~ state.ar;
        state.ck = state.aj | state.ck;
        state.bi = state.bC & ~ state.bj;
        state.bi = state.ar ^ state.bi;
        state.bi = state.bi ^ state.aj;
        state.bG = state.bj ^ state.bG;
        state.aW = state.bG ^ state.aW;
        state.q = state.aW ^ state.q;
        state.aP = state.q ^ state.aP;
        state.B = state.aP ^ state.B;
        state.o = state.o & ~ state.B;
        state.aP = state.aJ & state.bG;
        state.aP = state.bi ^ state.aP;
        state.bK = state.aP ^ state.bK;
        // M absorbs bK after serving as a mask with its incoming value near the top. The masks
        // after it split lanes by M, v and D.
        state.M = state.bK ^ state.M;
        state.bK = state.M ^ state.v;
        state.aP = state.D | state.M;
        state.aP = state.bK ^ state.aP;
        state.bi = state.M & ~ state.v;
        state.q = state.bi & ~ state.D;
        state.aW = state.bi & ~ state.D;
        state.cj = state.v | state.bi;
        state.cr = state.cj & ~ state.D;
        state.bE = state.cj & ~ state.D;
        state.bE = state.v ^ state.bE;
        state.ag = state.bi ^ state.ag;
        state.cz = state.bi & ~ state.D;
        state.cz = state.v ^ state.cz;
        state.aR = state.M | state.v;
        state.as = state.aR ^ state.as;
        state.aR = state.M & ~ state.D;
        state.ac = state.v & ~ state.M;
        state.aW = state.ac ^ state.aW;
        state.bv = state.v & ~ state.ac;
        state.cr = state.bv ^ state.cr;
        state.aB = state.D | state.bv;
        state.aB = state.ac ^ state.aB;
        state.cB = state.ac & ~ state.D;
        state.cB = state.cj ^ state.cB;
        state.cj = state.ac ^ state.D;
        state.aO = state.M & ~ state.D;
        state.aO = state.M ^ state.aO;
        state.cn = state.M & state.v;
        state.cn = state.cn & ~ state.D;
        state.cn = state.bv ^ state.cn;
        state.bQ = state.bG ^ state.bQ;
        state.bQ = state.aJ & state.bQ;
        state.ck = state.bG ^ state.ck;
        state.bQ = state.ck ^ state.bQ;
        state.bQ = state.bQ | state.bg;
        state.bQ = state.bM ^ state.bQ;
        // j absorbs bQ, and bQ is rebuilt into the term that updates x. x was used as a mask with
        // its incoming value in O's first block.
        state.j = state.bQ ^ state.j;
        state.bQ = state.bC & state.bj;
        state.bQ = state.ar ^ state.bQ;
        state.ar = state.aj & state.bQ;
        state.ar = state.bG ^ state.ar;
        state.aU = state.ar ^ state.aU;
        state.bQ = state.aj & ~ state.bQ;
        state.bQ = state.ak ^ state.bQ;
        state.bQ = state.aJ & state.bQ;
        state.bQ = state.Q ^ state.bQ;
        state.bQ = state.bg | state.bQ;
        state.bQ = state.aU ^ state.bQ;
        state.x = state.bQ ^ state.x;
        // The closing masks combine the new x with b, O and the W-derived values. Q and aU both
        // receive O & ~aU from the same intermediate value, and several results are cleared where
        // bs is set.
        state.bQ = state.x & state.b;
        state.bQ = state.b ^ state.bQ;
        state.bQ = state.O & ~ state.bQ;
        state.aU = state.x & state.cw;
        state.aU = state.b ^ state.aU;
        state.Q = state.O & ~ state.aU;
        state.aU = state.O & ~ state.aU;
        state.ak = state.b ^ state.x;
        state.ak = state.O & ~ state.ak;
        state.ar = state.x & state.bH;
        state.ar = state.bH ^ state.ar;
        state.bG = state.O & ~ state.x;
        state.bM = state.x & state.b;
        state.bM = state.cC ^ state.bM;
        state.bM = state.O & ~ state.bM;
        state.ck = state.x & ~ state.cw;
        state.ck = state.cx ^ state.ck;
        state.bG = state.ck ^ state.bG;
        state.bQ = state.ck ^ state.bQ;
        state.bQ = state.bQ & ~ state.bs;
        state.ck = state.x & ~ state.b;
        state.ck = state.cx ^ state.ck;
        state.ck = state.O & state.ck;
        state.bv = state.x & state.cx;
        state.bv = state.cx ^ state.bv;
        state.cq = state.x & ~ state.cx;
        state.cq = state.W ^ state.cq;
        state.ak = state.cq ^ state.ak;
        state.ak = state.ak & ~ state.bs;
        state.ao = state.x & ~ state.ao;
        state.ao = state.ao & ~ state.O;
        state.ao = state.bs | state.ao;
        state.ao = state.bG ^ state.ao;
        state.bG = state.x & state.W;
        state.bG = state.cC ^ state.bG;
        state.bG = state.O & ~ state.bG;
        state.cq = state.x & state.b;
        state.cq = state.O & ~ state.cq;
        state.cq = state.ar ^ state.cq;
        state.cq = state.cq & ~ state.bs;
        state.ct = state.x & ~ state.cx;
        state.ct = state.b ^ state.ct;
        // $ still holds O & ~cw from after O's second update. XOR-ing the updated $ into au
        // completes au, whose value then stays in the state.
        state.$ = state.ct ^ state.$;
        state.au = state.$ ^ state.au;
	}
}
