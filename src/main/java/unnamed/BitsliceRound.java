/*
 * Runs one fixed stage of a bitsliced boolean network over the numbered wire fields of a shared
 * BitsliceState, rewriting them in place. Only AND, OR, XOR and AND-NOT are used, with no shifts
 * or arithmetic, so each bit position of the wire words is an independent lane and every formula
 * holds lane by lane. The statements run in stages. A wire is updated by XOR and combined with a
 * few fixed wires into many masks, and a later updated wire then chooses between pairs of those
 * masks. Wires are reused as scratch, so statement order carries the meaning.
 */
package unnamed;

/**
 * Package-private and final, with a final transform, so the round can only be built inside package
 * unnamed and no subclass can replace its behaviour.
 */
final class BitsliceRound implements BlockTransform {

    // The Bitslice state.
    private final BitsliceState state; 

    /**
     * The state is kept by reference, not copied. Every call to transform reads and rewrites
     * the wires of this same object, so any other holder of the state sees the changes. A null
     * state is accepted here but causes a NullPointerException on the first wire access in
     * transform.
     */
    BitsliceRound( final BitsliceState state )
    {
        // The field is final, so for its whole life this instance reads and writes only the state
        // handed over here.
        this.state = state;
    }

    // One fixed round of the bitsliced circuit; every value is read from and written back to the shared state,
    // the byte arrays are not touched.
    @Override
    public final void transform(final byte[] input, final byte[] output) {

        // After these two XORs, wire27 holds old wire27 XOR old wire160 XOR wire46. wire160 only
        // carries the value and is overwritten right after, so this pair must stay ahead of that
        // overwrite.
        state.wire160 ^= state.wire46;

        state.wire27 ^= state.wire160;

        // wire160 and wire65 both receive wire27 AND wire44. wire99 receives wire27 AND NOT
        // wire44, and wire129 is a copy of it. With four lanes wire27 = 1100 and wire44 = 1010,
        // these are 1000 and 0100, which OR back to wire27. None of the four is written again
        // until the wire36 stage near the end, where each is mixed with values derived from wire36
        // and wire52.
        state.wire160 = state.wire27 & state.wire44;

        state.wire65 = state.wire27 & state.wire44;

        state.wire99 = state.wire27 & ~state.wire44;

        state.wire129 = state.wire99;

        // This wire109 product is read twice in its first form: for wire102 just below and for the
        // wire144 update. Only then is it altered in place with wire87 and wire8. Moving that
        // alteration up would change both readers.
        state.wire109 = state.wire94 & state.wire113;

        // wire102 accumulates ((((wire109 AND wire132) XOR wire100) AND NOT wire6) XOR wire114) OR
        // wire61, then XOR wire46. wire100, wire114 and wire46 are read here with their incoming
        // values; each is reassigned a few statements later from wire23 and wire1.
        state.wire102 = state.wire109 & state.wire132;

        state.wire102 ^= state.wire100;

        state.wire102 &= ~state.wire6;

        state.wire102 ^= state.wire114;

        state.wire102 |= state.wire61;

        state.wire102 ^= state.wire46;

        // wire23 absorbs that result, and a family of masks is then derived from the new wire23
        // and wire1 for the wire48 stage. wire102 is recycled at once to hold wire23 AND wire1.
        state.wire23 ^= state.wire102;

        state.wire102 = state.wire23 & state.wire1;

        // Worked lanes wire23 = 1100 and wire1 = 1010 give wire46 (XOR) = 0110, wire100 (OR) =
        // 1110, wire123 = 0100, wire141 = wire1 OR wire123 = 1110, wire78 = 0010, and wire56 =
        // wire1 AND NOT wire78 = 1000. So wire141 equals the OR and wire56 equals the AND, each
        // reached through different steps.
        state.wire46 = state.wire23 ^ state.wire1;

        state.wire114 = state.wire31 | state.wire46;

        state.wire100 = state.wire1 | state.wire23;

        state.wire123 = state.wire23 & ~state.wire1;

        state.wire141 = state.wire1 | state.wire123;

        state.wire78 = state.wire1 & ~state.wire23;

        // wire114, wire159 and wire124 are wire31 OR-ed with the XOR mask, the wire1-only lanes
        // and the AND mask respectively. They sit beside the bare masks as inputs to the wire48
        // stage.
        state.wire159 = state.wire31 | state.wire78;

        state.wire56 = state.wire1 & ~state.wire78;

        state.wire124 = state.wire31 | state.wire56;

        // This is a running chain: wire146 absorbs the new wire144, and wire104 absorbs the new
        // wire146. So wire104 gains old wire144, old wire146 and wire109 together. It feeds the
        // wire149 expression before being overwritten from wire133 and wire38.
        state.wire144 ^= state.wire109;

        state.wire146 ^= state.wire144;

        state.wire104 ^= state.wire146;

        // wire109 becomes (wire109 AND NOT wire87) XOR wire8 while wire8 still has its incoming
        // value. wire8 is then rebuilt from the new wire109 as (wire132 AND NOT wire109) XOR
        // wire155, so these two statements cannot trade places.
        state.wire109 &= ~state.wire87;

        state.wire109 ^= state.wire8;

        state.wire8 = state.wire132 & ~state.wire109;

        state.wire8 ^= state.wire155;

        // Each of wire95, wire62 and wire9 absorbs the one before, so wire9 ends up XOR-ed with
        // old wire95, old wire62 and the new wire8. wire62 is then free and is overwritten from
        // wire133 and wire38.
        state.wire95 ^= state.wire8;

        state.wire62 ^= state.wire95;

        state.wire9 ^= state.wire62;

        // wire149 becomes ((wire149 XOR wire109) OR wire61) XOR wire104, using the updated wire109
        // and wire104. That result is folded into wire38, which drives the masks that follow.
        state.wire149 ^= state.wire109;

        state.wire149 |= state.wire61;

        state.wire149 ^= state.wire104;

        state.wire38 ^= state.wire149;

        // wire149 and wire104 both start as wire133 AND wire38, and wire109 and wire62 both start
        // as wire133 AND NOT wire38. The copies start equal but are changed differently in the
        // wire29 stage, so they cannot be merged or swapped.
        state.wire149 = state.wire133 & state.wire38;

        state.wire104 = state.wire133 & state.wire38;

        state.wire109 = state.wire133 & ~state.wire38;

        state.wire62 = state.wire133 & ~state.wire38;

        // Through the updated wire151, wire24 takes old wire24 XOR old wire151 XOR wire71. That
        // value then enters the wire150 chain below.
        state.wire151 ^= state.wire71;

        state.wire24 ^= state.wire151;

        // OR and then XOR with the same wire42 leave wire3 AND NOT wire42. For wire3 = 1100 and
        // wire42 = 1010, the OR gives 1110 and the XOR gives 0100: the lanes of wire3 not set in
        // wire42. This wire3 is read again in the wire0 stage.
        state.wire3 |= state.wire42;
        state.wire3 ^= state.wire42;

        // wire150 becomes ((wire150 XOR wire86) AND NOT wire34) XOR wire24, with wire86 already
        // holding wire3. wire34 is read here with its incoming value; it is updated only at the
        // end of the wire0 stage.
        state.wire86 ^= state.wire3;

        state.wire150 ^= state.wire86;

        state.wire150 &= ~state.wire34;

        state.wire150 ^= state.wire24;

        // wire20 absorbs that value. The new wire20 is then combined with wire112, wire59,
        // wire101, wire107, wire28, wire70 and wire162, with wire4, wire12 and wire37 masking the
        // partial results. Those three keep their incoming values through this stage, since each
        // is updated much later.
        state.wire20 ^= state.wire150;

        state.wire150 = state.wire20 & state.wire112;

        state.wire150 ^= state.wire28;

        // (wire20 AND wire59) XOR wire59 equals wire59 AND NOT wire20. For wire20 = 1100 and
        // wire59 = 1010, the AND is 1000 and the XOR gives 0010.
        state.wire24 = state.wire20 & state.wire59;

        state.wire24 ^= state.wire59;

        state.wire24 &= ~state.wire4;

        state.wire24 ^= state.wire101;

        state.wire24 |= state.wire12;

        state.wire86 = state.wire20 & state.wire101;

        state.wire86 ^= state.wire162;

        // The same pattern with wire107 gives wire107 AND NOT wire20, which is then XOR-ed with
        // wire4. The result is added into wire24, which has already been masked by wire4 and OR-ed
        // with wire12.
        state.wire151 = state.wire20 & state.wire107;

        state.wire151 ^= state.wire107;

        state.wire151 ^= state.wire4;

        state.wire24 ^= state.wire151;

        // wire151 is rebuilt three times in a row. This copy, (wire20 AND NOT wire101) XOR wire70
        // XOR wire4, is consumed by wire137 before the next rebuild.
        state.wire151 = state.wire20 & ~state.wire101;

        state.wire151 ^= state.wire70;

        state.wire151 ^= state.wire4;

        state.wire137 ^= state.wire151;

        // This copy, (wire20 AND NOT wire28) XOR wire101, is not written again until the wire48
        // stage. Only the later wire67 expression reads it.
        state.wire151 = state.wire20 & ~state.wire28;

        state.wire151 ^= state.wire101;

        // wire71 uses wire162 before wire162 absorbs wire20. It is consumed by the wire162 update
        // and the second wire67 build below.
        state.wire71 = state.wire20 & ~state.wire59;

        state.wire71 ^= state.wire162;

        // wire95 is built as (wire4 AND ((wire20 AND NOT wire70) XOR wire25)) XOR wire112. wire135
        // then takes (wire135 XOR wire95) OR wire37, and it later absorbs wire139 before feeding
        // wire48.
        state.wire95 = state.wire20 & ~state.wire70;

        state.wire95 ^= state.wire25;

        state.wire95 = state.wire4 & state.wire95;

        state.wire95 ^= state.wire112;

        state.wire135 ^= state.wire95;

        state.wire135 |= state.wire37;

        // wire95 is rebuilt as (((wire20 AND wire59) XOR wire70) AND NOT wire4) XOR wire86, where
        // wire86 holds (wire20 AND wire101) XOR the incoming wire162. wire79 then becomes ((wire79
        // XOR wire95) AND NOT wire37) XOR wire137, and wire120 absorbs it.
        state.wire95 = state.wire20 & state.wire59;

        state.wire95 ^= state.wire70;

        state.wire95 &= ~state.wire4;

        state.wire95 ^= state.wire86;

        state.wire79 ^= state.wire95;

        state.wire79 &= ~state.wire37;

        state.wire79 ^= state.wire137;

        state.wire120 ^= state.wire79;

        // The new wire120 is combined with wire54, wire106, wire15 and wire17 into many masks that
        // the wire34 stage later chooses between. wire54, wire106 and wire17 are never assigned in
        // this method, so every statement of the round sees the same value of each.
        state.wire79 = state.wire54 & ~state.wire120;

        state.wire137 = state.wire106 & ~state.wire120;

        // wire95 and wire86 both hold wire54 AND wire106 AND NOT wire120, since wire137 is wire106
        // AND NOT wire120 at this point. Each is then adjusted differently.
        state.wire95 = state.wire54 & state.wire137;

        state.wire86 = state.wire54 & state.wire137;

        state.wire70 = state.wire15 & ~state.wire120;

        state.wire112 = state.wire120 & ~state.wire106;

        state.wire118 ^= state.wire112;

        state.wire112 = state.wire54 & state.wire112;

        state.wire112 ^= state.wire106;

        state.wire25 = state.wire120 & state.wire17;

        // wire8 is wire120 XOR wire106, and wire155 is wire120 XOR wire106 XOR wire54. wire8 stays
        // fixed through the masks below until it is reset to wire120 AND wire15.
        state.wire8 = state.wire120 ^ state.wire106;

        state.wire155 = state.wire8 ^ state.wire54;

        state.wire146 = state.wire54 & state.wire8;

        state.wire146 ^= state.wire120;

        state.wire86 ^= state.wire8;

        // (wire54 AND wire8) XOR wire8 reduces to wire8 AND NOT wire54. With wire8 = 0110 and
        // wire54 = 0011, the AND is 0010 and the XOR gives 0100.
        state.wire144 = state.wire54 & state.wire8;

        state.wire144 ^= state.wire8;

        state.wire116 = state.wire54 & ~state.wire8;

        // wire115 is (wire54 AND wire120) XOR wire137 while wire137 still holds wire106 AND NOT
        // wire120. Only afterwards is wire137 reset to (wire54 AND wire120) XOR wire8.
        state.wire115 = state.wire54 & state.wire120;

        state.wire115 ^= state.wire137;

        state.wire137 = state.wire54 & state.wire120;

        state.wire137 ^= state.wire8;

        // wire98 is wire106 OR wire120, so wire98 AND NOT wire106 is wire120 AND NOT wire106.
        // wire72 keeps the wire54 lanes outside that and then XORs in wire8.
        state.wire98 = state.wire106 | state.wire120;

        state.wire116 ^= state.wire98;

        state.wire95 ^= state.wire98;

        state.wire72 = state.wire98 & ~state.wire106;

        state.wire72 = state.wire54 & ~state.wire72;

        state.wire72 ^= state.wire8;

        state.wire8 = state.wire120 & state.wire15;

        state.wire92 = state.wire54 & state.wire120;

        // wire64 is wire120 AND wire106, and (wire54 AND NOT wire64) XOR wire64 works out to
        // wire54 OR wire64. For wire54 = 1100 and wire64 = 1010, it gives 0100 XOR 1010 = 1110.
        state.wire64 = state.wire120 & state.wire106;

        state.wire85 = state.wire54 & ~state.wire64;

        state.wire85 ^= state.wire64;

        // wire106 AND NOT wire64 is wire106 AND NOT wire120, the same lanes as the earlier
        // wire137. It is added into wire79, which still holds wire54 AND NOT wire120.
        state.wire126 = state.wire106 & ~state.wire64;

        state.wire79 ^= state.wire126;

        // wire93 and wire22 start equal, as wire54 AND wire64. Only wire22 is adjusted now; wire93
        // is adjusted in the wire34 stage.
        state.wire93 = state.wire54 & state.wire64;

        state.wire22 = state.wire54 & state.wire64;

        state.wire22 ^= state.wire120;

        // wire107 still has its incoming value here; it is reassigned only in the wire48 stage.
        state.wire74 = state.wire20 & ~state.wire107;

        state.wire74 ^= state.wire101;

        // wire162 absorbs wire20. wire67 = (wire162 OR wire4) XOR wire150 then takes wire150's
        // (wire20 AND wire112) XOR wire28 value, just before wire150 is rebuilt as ((wire162 OR
        // wire4) XOR wire74) OR wire12. wire150 must be read before it is replaced.
        state.wire162 ^= state.wire20;

        state.wire67 = state.wire162 | state.wire4;

        state.wire67 ^= state.wire150;

        state.wire150 = state.wire162 | state.wire4;

        state.wire150 ^= state.wire74;

        state.wire150 |= state.wire12;

        // wire162 becomes (((wire162 AND NOT wire4) XOR wire71) OR wire12) XOR wire67. This splits
        // the new wire162 by wire4, where the statements above used wire162 OR wire4.
        state.wire162 &= ~state.wire4;

        state.wire162 ^= state.wire71;

        state.wire162 |= state.wire12;

        state.wire162 ^= state.wire67;

        // wire67 is rebuilt as (((wire20 AND NOT wire101) XOR wire107) AND NOT wire4) XOR the held
        // wire151. wire150 then becomes ((wire150 XOR wire67) AND NOT wire37) XOR wire162, and
        // wire52 absorbs it.
        state.wire67 = state.wire20 & ~state.wire101;

        state.wire67 ^= state.wire107;

        state.wire67 &= ~state.wire4;

        state.wire67 ^= state.wire151;

        state.wire150 ^= state.wire67;

        state.wire150 &= ~state.wire37;

        state.wire150 ^= state.wire162;

        state.wire52 ^= state.wire150;

        // wire150 = wire52 OR wire27 and wire162 = wire52 AND NOT wire44 are set aside for the
        // wire171 stage at the end. wire150 is adjusted once more in the wire36 stage; wire162 is
        // not changed before then.
        state.wire150 = state.wire52 | state.wire27;

        state.wire162 = state.wire52 & ~state.wire44;

        // This wire67 has the same head as the previous one, but drops wire107 and ends in XOR
        // wire71. It passes into wire139, then wire135, then wire48, so wire48 gains the current
        // wire139, the current wire135 and this value together.
        state.wire67 = state.wire20 & ~state.wire101;

        state.wire67 &= ~state.wire4;

        state.wire67 ^= state.wire71;

        state.wire139 ^= state.wire67;

        state.wire135 ^= state.wire139;

        state.wire48 ^= state.wire135;

        // In the wire48 stage, the new wire48 is mixed with the wire23/wire1 masks and wire31.
        // This produces pairs that wire40 later combines, such as wire124 with wire135, wire151
        // with wire139, wire46 with wire71, wire114 with wire56, wire75 with wire110, wire159 with
        // wire161 and wire67 with wire102. wire139 and wire135 split (wire48 OR wire23) XOR
        // wire141 by wire31: wire139 gets the lanes where wire31 is set and the value clear, and
        // wire135 keeps the lanes where the value is set and wire31 clear.
        state.wire135 = state.wire48 | state.wire23;

        state.wire135 ^= state.wire141;

        state.wire139 = state.wire31 & ~state.wire135;

        state.wire135 &= ~state.wire31;

        state.wire67 = state.wire123 & ~state.wire48;

        state.wire67 ^= state.wire102;

        state.wire67 &= ~state.wire31;

        state.wire67 ^= state.wire48;

        state.wire71 = state.wire48 | state.wire100;

        state.wire71 ^= state.wire56;

        state.wire71 = state.wire31 & state.wire71;

        // (wire1 AND NOT wire48) XOR wire1 equals wire1 AND wire48. For wire1 = 1100 and wire48 =
        // 1010, the AND-NOT is 0100 and the XOR gives 1000. wire114 absorbs it. The next wire151
        // XORs in wire46 instead and goes into both wire124 and wire71.
        state.wire151 = state.wire1 & ~state.wire48;

        state.wire151 ^= state.wire1;

        state.wire114 ^= state.wire151;

        state.wire151 = state.wire1 & ~state.wire48;

        state.wire151 ^= state.wire46;

        state.wire124 ^= state.wire151;

        state.wire71 ^= state.wire151;

        // wire151 is rebuilt as ((wire48 OR wire46) XOR wire100) AND NOT wire31, still from the
        // original masks. wire100 is reassigned below and then XOR-ed into wire151 again.
        state.wire151 = state.wire48 | state.wire46;

        state.wire151 ^= state.wire100;

        state.wire151 &= ~state.wire31;

        state.wire107 = state.wire48 | state.wire56;

        state.wire107 ^= state.wire46;

        state.wire74 = state.wire48 | state.wire123;

        state.wire74 ^= state.wire46;

        state.wire75 = state.wire123 & ~state.wire48;

        state.wire75 ^= state.wire23;

        state.wire75 &= state.wire31;

        state.wire161 = state.wire141 & ~state.wire48;

        state.wire161 ^= state.wire102;

        state.wire161 &= ~state.wire31;

        // wire56 becomes (wire48 OR wire56) XOR wire23, and wire139 takes that value. Only then
        // does the next statement clear its wire31 lanes and XOR in wire48; in the other order,
        // wire139 would get the masked form.
        state.wire56 = state.wire48 | state.wire56;

        state.wire56 ^= state.wire23;

        state.wire139 ^= state.wire56;

        state.wire56 = state.wire56 & ~state.wire31;

        state.wire56 ^= state.wire48;

        state.wire102 = state.wire48 | state.wire123;

        state.wire102 ^= state.wire23;

        // wire110 reads wire102 before wire102 is OR-ed with wire31. So wire110 holds wire31 AND
        // the value, while wire102 holds (wire31 OR the value) XOR wire107.
        state.wire110 = state.wire31 & state.wire102;

        state.wire102 = state.wire31 | state.wire102;

        state.wire102 ^= state.wire107;

        state.wire100 = state.wire48 | state.wire100;

        state.wire100 ^= state.wire123;

        state.wire151 ^= state.wire100;

        state.wire110 ^= state.wire100;

        // wire123, wire46 and wire78 are narrowed in place by AND NOT wire48 only after every read
        // of their original form. wire46 reads the original wire78 just before wire78 is itself
        // narrowed, so these two updates must stay in this order.
        state.wire123 = state.wire123 & ~state.wire48;

        state.wire161 ^= state.wire123;

        state.wire159 ^= state.wire123;

        state.wire46 = state.wire46 & ~state.wire48;

        state.wire46 ^= state.wire141;

        state.wire46 &= ~state.wire31;

        state.wire46 ^= state.wire78;

        state.wire78 = state.wire78 & ~state.wire48;

        state.wire135 ^= state.wire78;

        // wire101 becomes wire20 AND wire101 AND NOT wire4. wire142 = ((wire142 XOR wire101) OR
        // wire37) XOR wire24, with wire24 from the wire20 stage, and wire29 absorbs it.
        state.wire101 = state.wire20 & state.wire101;

        state.wire101 = state.wire101 & ~state.wire4;

        state.wire142 ^= state.wire101;

        state.wire142 |= state.wire37;

        state.wire142 ^= state.wire24;

        state.wire29 ^= state.wire142;

        // The wire29 stage mixes the new wire29 with wire38, wire133, wire147, wire13 and wire5.
        // Its results are mostly pairs that wire21 later chooses between, such as wire101 with
        // wire170, wire123 with wire62, wire78 with wire24, and wire149 with wire148. wire142 =
        // wire13 AND wire29 waits unchanged for the wire171 stage.
        state.wire142 = state.wire13 & state.wire29;

        state.wire24 = state.wire29 & ~state.wire38;

        state.wire101 = state.wire133 & state.wire24;

        state.wire149 ^= state.wire24;

        // wire78 and wire141 both start as wire147 AND wire149. wire123 = (wire147 AND NOT
        // wire149) XOR wire149 equals wire147 OR wire149; for wire147 = 1100 and wire149 = 1010,
        // 0100 XOR 1010 = 1110.
        state.wire78 = state.wire147 & state.wire149;

        state.wire141 = state.wire147 & state.wire149;

        state.wire123 = state.wire147 & ~state.wire149;

        state.wire123 ^= state.wire149;

        state.wire24 = state.wire133 & state.wire24;

        // wire100 is wire13 AND NOT wire29 AND wire5. It is kept until the wire171 stage, where it
        // absorbs a wire41 value and is masked by wire21.
        state.wire100 = state.wire13 & ~state.wire29;

        state.wire100 = state.wire100 & state.wire5;

        // wire107 = wire29 OR wire38 is folded into wire109, which is then split against wire147.
        // wire91 takes the lanes where both are set. wire88 takes the wire147 lanes where wire109
        // is clear, XOR wire149. wire109 keeps only its lanes outside wire147.
        state.wire107 = state.wire29 | state.wire38;

        state.wire109 ^= state.wire107;

        state.wire91 = state.wire147 & state.wire109;

        state.wire88 = state.wire147 & ~state.wire109;

        state.wire88 ^= state.wire149;

        state.wire109 = state.wire109 & ~state.wire147;

        // wire149 is rebuilt as (wire133 AND wire107) XOR (wire147 AND NOT wire107), and wire148
        // as (wire107 XOR wire133) AND NOT wire147. This is the pair wire21 later chooses between.
        state.wire149 = state.wire147 & ~state.wire107;

        state.wire148 = state.wire133 & state.wire107;

        state.wire149 = state.wire148 ^ state.wire149;

        state.wire148 = state.wire107 ^ state.wire133;

        state.wire148 = state.wire148 & ~state.wire147;

        // wire90 first holds wire38 XOR (wire133 AND NOT wire107) for wire141. It then becomes
        // wire107 AND NOT wire38, which equals wire29 AND NOT wire38 because wire107 is wire29 OR
        // wire38. For wire29 = 1100 and wire38 = 1010, that is 1110 AND 0101 = 0100.
        state.wire90 = state.wire133 & ~state.wire107;

        state.wire90 = state.wire38 ^ state.wire90;

        state.wire141 = state.wire90 ^ state.wire141;

        state.wire90 = state.wire107 & ~state.wire38;

        // wire170 = wire90 XOR wire133 is split against wire147. wire76 takes the wire147 lanes
        // where wire170 is clear, and wire170 keeps the wire147 lanes where it is set; wire170 is
        // read before being overwritten.
        state.wire170 = state.wire90 ^ state.wire133;

        state.wire76 = state.wire147 & ~state.wire170;

        state.wire170 = state.wire147 & state.wire170;

        // wire101 absorbs wire90, and the result is XOR-ed into both wire109 and wire10. wire10
        // contributes its incoming value here.
        state.wire101 = state.wire90 ^ state.wire101;

        state.wire109 = state.wire101 ^ state.wire109;

        state.wire10 = state.wire101 ^ state.wire10;

        // (wire13 AND NOT wire29) XOR wire29 equals wire13 OR wire29. So wire90 ends as wire5 AND
        // NOT (wire13 OR wire29): the lanes of wire5 where both are clear. It waits for wire21 and
        // the wire171 stage.
        state.wire90 = state.wire13 & ~state.wire29;

        state.wire90 = state.wire29 ^ state.wire90;

        state.wire90 = state.wire5 & ~state.wire90;

        // wire84 = wire13 AND wire29 waits for the wire171 stage. wire164 = wire133 AND wire38 AND
        // wire29 feeds wire24 below.
        state.wire84 = state.wire13 & state.wire29;

        state.wire164 = state.wire38 & state.wire29;

        state.wire164 = state.wire133 & state.wire164;

        // wire165 = wire29 XOR wire38 drives several updates. wire62 absorbs it along with
        // wire147, and wire104 absorbs it and passes into wire78. wire133 AND NOT wire165 is
        // formed three times, and each copy takes a different path.
        state.wire165 = state.wire29 ^ state.wire38;

        state.wire166 = state.wire133 & ~state.wire165;

        state.wire62 = state.wire165 ^ state.wire62;

        state.wire62 = state.wire62 ^ state.wire147;

        state.wire104 = state.wire165 ^ state.wire104;

        state.wire78 = state.wire104 ^ state.wire78;

        state.wire104 = state.wire133 & ~state.wire165;

        state.wire104 = state.wire107 ^ state.wire104;

        state.wire104 = state.wire147 & state.wire104;

        state.wire107 = state.wire133 & ~state.wire165;

        state.wire107 = state.wire165 ^ state.wire107;

        state.wire76 = state.wire107 ^ state.wire76;

        // wire107 is reset to wire38 AND NOT wire29 and folded into wire166 and wire24. The new
        // wire24 then flows into wire148, wire170 and wire91, completing those three pairs.
        state.wire107 = state.wire38 & ~state.wire29;

        state.wire166 = state.wire107 ^ state.wire166;

        state.wire104 = state.wire166 ^ state.wire104;

        state.wire24 = state.wire107 ^ state.wire24;

        state.wire148 = state.wire24 ^ state.wire148;

        state.wire170 = state.wire24 ^ state.wire170;

        state.wire91 = state.wire24 ^ state.wire91;

        // wire24 becomes wire164 XOR (wire147 AND NOT (wire133 AND NOT wire29)). wire164 is then
        // reused as wire5 AND NOT wire29 and held for the wire171 stage.
        state.wire24 = state.wire133 & ~state.wire29;

        state.wire24 = state.wire147 & ~state.wire24;

        state.wire24 = state.wire164 ^ state.wire24;

        state.wire164 = state.wire5 & ~state.wire29;

        // wire3 still holds incoming wire3 AND NOT wire42 from above. wire107 = wire50 AND NOT
        // (wire58 AND NOT wire3) and wire58 = (wire3 AND wire58) XOR wire81 are XOR-ed, and the
        // result passes through wire96 into wire0. wire50, wire58 and wire81 are read with their
        // incoming values before the wire0 stage reuses them.
        state.wire107 = state.wire58 & ~state.wire3;

        state.wire107 = state.wire50 & ~state.wire107;

        state.wire58 = state.wire3 & state.wire58;

        state.wire58 ^= state.wire81;

        state.wire107 = state.wire58 ^ state.wire107;

        state.wire96 ^= state.wire107;

        state.wire0 ^= state.wire96;

        // In the wire0 stage, most results combine the new wire0 with wire47, wire132, wire94,
        // wire39, wire55 or wire152. The wire145 and wire33 computed here wait unchanged until
        // late in the round, when they are combined with wire163 and wire157.
        state.wire145 = state.wire145 & ~state.wire0;

        state.wire145 ^= state.wire33;

        state.wire145 = state.wire152 & ~state.wire145;

        state.wire33 = state.wire140 & ~state.wire0;

        state.wire33 ^= state.wire16;

        state.wire33 = state.wire33 & state.wire152;

        // wire96 = wire47 AND wire0 AND NOT wire94. wire107 = wire132 AND wire0; its wire47 lanes
        // give wire58 (AND NOT wire94) and then replace wire107.
        state.wire96 = state.wire47 & state.wire0;

        state.wire96 = state.wire96 & ~state.wire94;

        state.wire107 = state.wire132 & state.wire0;

        state.wire58 = state.wire47 & state.wire107;

        state.wire58 = state.wire58 & ~state.wire94;

        state.wire107 = state.wire47 & state.wire107;

        // OR then XOR gives (wire134 OR wire0) XOR wire121, and likewise wire14 becomes (wire14 OR
        // wire0) XOR wire131. Both read the incoming wire121 and wire131, which are overwritten a
        // few statements later. wire14 is held for the wire63 update; wire134 is consumed by
        // wire80 before being recycled.
        state.wire134 |= state.wire0;
        state.wire134 ^= state.wire121;

        state.wire14 |= state.wire0;
        state.wire14 ^= state.wire131;

        state.wire80 = state.wire80 & ~state.wire0;

        state.wire80 ^= state.wire66;

        state.wire80 = state.wire152 & ~state.wire80;

        state.wire80 ^= state.wire134;

        // wire132 here still has its incoming value. It is changed only in the wire103 stage, so
        // the wire0 stage sees the old wire132 and everything after that update sees the new one.
        state.wire134 = state.wire132 & ~state.wire0;

        // wire66 and wire131 both take wire47 AND wire134. wire131 keeps this value until the
        // wire94 update near the end, while wire66 is reworked below.
        state.wire66 = state.wire47 & state.wire134;

        state.wire131 = state.wire47 & state.wire134;

        state.wire107 = state.wire134 ^ state.wire107;

        state.wire107 = state.wire107 & ~state.wire94;

        // OR-ing wire0 back in turns wire132 AND NOT wire0 into wire132 OR wire0; for wire132 =
        // 1100 and wire0 = 1010, 0100 OR 1010 = 1110. wire121 and wire134 both take wire47 AND
        // that, and wire121 waits for the wire103 feed.
        state.wire134 |= state.wire0;

        state.wire121 = state.wire47 & state.wire134;

        state.wire134 = state.wire47 & state.wire134;

        state.wire134 = state.wire0 ^ state.wire134;

        state.wire96 = state.wire134 ^ state.wire96;

        // wire134 is reset to wire0 AND NOT wire132. wire66 becomes wire39 AND (wire0 XOR (wire94
        // AND (wire134 XOR wire66))), and the same wire134 also seeds wire81, wire3, wire50 and
        // wire165.
        state.wire134 = state.wire0 & ~state.wire132;

        state.wire66 = state.wire134 ^ state.wire66;

        state.wire66 = state.wire94 & state.wire66;

        state.wire66 = state.wire0 ^ state.wire66;

        state.wire66 = state.wire39 & state.wire66;

        state.wire81 = state.wire47 & ~state.wire134;

        state.wire3 = state.wire134 & ~state.wire94;

        // wire50 = wire0 AND NOT wire134 is wire0 AND wire132, because wire134 is wire0 AND NOT
        // wire132. With wire0 = 1100 and wire132 = 1010, wire134 = 0100 and wire50 = 1000.
        state.wire50 = state.wire0 & ~state.wire134;

        state.wire166 = state.wire47 & ~state.wire50;

        state.wire165 = state.wire47 & ~state.wire134;

        state.wire165 = state.wire134 ^ state.wire165;

        state.wire167 = state.wire94 & ~state.wire165;

        state.wire167 = state.wire165 ^ state.wire167;

        state.wire167 = state.wire39 & state.wire167;

        state.wire3 = state.wire165 ^ state.wire3;

        // wire63 = wire55 AND NOT (wire3 XOR (wire39 AND NOT (wire134 XOR wire63))), starting from
        // the incoming wire63. It waits with wire167 for the wire11 update.
        state.wire63 = state.wire134 ^ state.wire63;

        state.wire63 = state.wire39 & ~state.wire63;

        state.wire63 = state.wire3 ^ state.wire63;

        state.wire63 = state.wire55 & ~state.wire63;

        // wire3 is reset to wire132 OR wire0, and wire134 to that OR wire94. wire3 then becomes
        // wire132 XOR (wire47 AND NOT (wire132 OR wire0)).
        state.wire3 = state.wire132 | state.wire0;

        state.wire134 = state.wire3 | state.wire94;

        state.wire3 = state.wire47 & ~state.wire3;

        state.wire3 = state.wire132 ^ state.wire3;

        state.wire165 = state.wire3 & ~state.wire94;

        state.wire165 = state.wire132 ^ state.wire165;

        state.wire165 = state.wire39 & ~state.wire165;

        state.wire168 = state.wire47 & state.wire0;

        state.wire168 = state.wire50 ^ state.wire168;

        state.wire50 = state.wire168 ^ state.wire94;

        state.wire168 = state.wire168 | state.wire94;

        state.wire169 = state.wire47 & state.wire0;

        state.wire169 = state.wire132 ^ state.wire169;

        state.wire134 = state.wire169 ^ state.wire134;

        state.wire134 = state.wire39 & ~state.wire134;

        // wire57 reads the incoming wire143 just before wire143 is replaced by wire132 XOR wire0,
        // so this statement must come first. The new wire143 is reused by wire169, wire50,
        // wire166, wire81, wire121 and wire47.
        state.wire57 = state.wire57 & ~state.wire0;

        state.wire57 = state.wire143 ^ state.wire57;

        state.wire143 = state.wire132 ^ state.wire0;

        state.wire169 = state.wire47 & ~state.wire143;

        state.wire169 = state.wire94 & state.wire169;

        state.wire169 = state.wire0 ^ state.wire169;

        state.wire169 = state.wire39 & ~state.wire169;

        state.wire169 = state.wire50 ^ state.wire169;

        // wire50 becomes wire55 AND NOT ((((wire143 AND NOT wire94) XOR wire3) AND wire39) XOR
        // wire58). It is folded into the wire103 feed later.
        state.wire50 = state.wire143 & ~state.wire94;

        state.wire50 = state.wire3 ^ state.wire50;

        state.wire50 = state.wire39 & state.wire50;

        state.wire50 = state.wire58 ^ state.wire50;

        state.wire50 = state.wire55 & ~state.wire50;

        state.wire166 = state.wire143 ^ state.wire166;

        state.wire168 = state.wire166 ^ state.wire168;

        state.wire66 = state.wire168 ^ state.wire66;

        state.wire81 = state.wire143 ^ state.wire81;

        state.wire134 = state.wire81 ^ state.wire134;

        // wire134 = ((wire81 XOR wire134) AND wire55) XOR wire169 is the value wire34 absorbs. It
        // ends the wire0 stage's contribution to wire34.
        state.wire134 = state.wire134 & state.wire55;

        state.wire134 = state.wire169 ^ state.wire134;

        state.wire34 ^= state.wire134;

        // In the wire34 stage, OR then XOR gives (wire112 OR wire34) XOR wire118, which is masked
        // by wire130. Many results here come in pairs that wire42 later chooses between: wire115
        // with wire92, wire98 with wire112, wire155 with wire146, and wire79 with wire86.
        state.wire112 |= state.wire34;
        state.wire112 ^= state.wire118;

        state.wire112 = state.wire130 & state.wire112;

        state.wire93 = state.wire34 | state.wire93;

        state.wire93 = state.wire86 ^ state.wire93;

        state.wire86 = state.wire34 | state.wire155;

        state.wire86 ^= state.wire22;

        state.wire86 = state.wire130 & ~state.wire86;

        state.wire126 = state.wire34 | state.wire126;

        state.wire126 = state.wire79 ^ state.wire126;

        state.wire98 |= state.wire34;

        state.wire98 ^= state.wire118;

        state.wire98 = state.wire130 & ~state.wire98;

        state.wire98 = state.wire126 ^ state.wire98;

        state.wire126 = state.wire137 & ~state.wire34;

        state.wire126 = state.wire72 ^ state.wire126;

        state.wire86 = state.wire126 ^ state.wire86;

        // wire125 = wire120 OR (wire15 XOR (wire125 AND NOT wire34)) reads wire15 before wire15 is
        // rebuilt further down. The wire85 and wire95 terms also read it first.
        state.wire125 = state.wire125 & ~state.wire34;

        state.wire125 = state.wire15 ^ state.wire125;

        state.wire125 = state.wire120 | state.wire125;

        state.wire126 = state.wire34 | state.wire15;

        state.wire126 = state.wire17 ^ state.wire126;

        state.wire126 = state.wire120 & state.wire126;

        state.wire79 = state.wire34 | state.wire79;

        state.wire79 = state.wire85 ^ state.wire79;

        state.wire79 = state.wire130 & state.wire79;

        state.wire85 = state.wire111 & ~state.wire34;

        state.wire85 = state.wire15 ^ state.wire85;

        state.wire144 = state.wire34 | state.wire144;

        state.wire144 = state.wire155 ^ state.wire144;

        // wire117 = wire17 XOR (wire34 OR wire117). wire8, now wire120 AND wire15, absorbs it and
        // is then replaced by wire9 AND NOT that sum.
        state.wire117 = state.wire34 | state.wire117;

        state.wire117 = state.wire17 ^ state.wire117;

        state.wire8 = state.wire117 ^ state.wire8;

        state.wire8 = state.wire9 & ~state.wire8;

        state.wire155 = state.wire34 | state.wire138;

        state.wire155 = state.wire153 ^ state.wire155;

        state.wire70 = state.wire155 ^ state.wire70;

        state.wire70 = state.wire9 & ~state.wire70;

        state.wire25 = state.wire155 ^ state.wire25;

        // wire155 = wire95 XOR (wire130 AND NOT (wire95 XOR wire34)) reads the wire95 set up in
        // the wire120 stage. Only afterwards is wire95 reset to wire1 XOR (wire34 OR wire15).
        state.wire155 = state.wire95 ^ state.wire34;

        state.wire155 = state.wire130 & ~state.wire155;

        state.wire155 = state.wire95 ^ state.wire155;

        state.wire95 = state.wire34 | state.wire15;

        state.wire95 = state.wire1 ^ state.wire95;

        state.wire153 = state.wire95 & ~state.wire120;

        state.wire153 = state.wire1 ^ state.wire153;

        state.wire153 = state.wire9 & state.wire153;

        state.wire125 = state.wire95 ^ state.wire125;

        state.wire70 = state.wire125 ^ state.wire70;

        // wire125 takes wire70 AND wire122, and wire70 takes wire122 OR wire70, reading wire70
        // before replacing it. After both absorb wire153, wire51 gains the AND form and wire61 the
        // OR form.
        state.wire125 = state.wire70 & state.wire122;

        state.wire70 = state.wire122 | state.wire70;

        state.wire92 = state.wire92 & state.wire34;

        state.wire92 = state.wire130 & ~state.wire92;

        state.wire92 = state.wire93 ^ state.wire92;

        state.wire111 = state.wire111 & ~state.wire34;

        state.wire111 = state.wire138 ^ state.wire111;

        state.wire111 = state.wire120 | state.wire111;

        state.wire111 = state.wire85 ^ state.wire111;

        state.wire8 = state.wire111 ^ state.wire8;

        // wire8 is split by wire122 the same way: wire111 takes the OR before wire8 keeps only the
        // AND. After wire126 is added to each, wire73 absorbs the OR form, and wire8 keeps the AND
        // form plus wire47.
        state.wire111 = state.wire122 | state.wire8;

        state.wire8 = state.wire8 & state.wire122;

        state.wire85 = state.wire34 | state.wire15;

        state.wire85 = state.wire15 ^ state.wire85;

        // wire15 is rebuilt after its reads in this stage, as wire117 XOR ((wire15 XOR (wire34 OR
        // wire15)) OR wire120). Here wire15 XOR (wire34 OR wire15) is wire34 AND NOT wire15.
        state.wire15 = state.wire85 | state.wire120;

        state.wire15 = state.wire117 ^ state.wire15;

        state.wire153 = state.wire15 ^ state.wire153;

        state.wire125 = state.wire153 ^ state.wire125;

        state.wire51 = state.wire125 ^ state.wire51;

        state.wire70 = state.wire153 ^ state.wire70;

        state.wire61 = state.wire70 ^ state.wire61;

        state.wire126 = state.wire85 ^ state.wire126;

        state.wire126 = state.wire9 & ~state.wire126;

        state.wire126 = state.wire25 ^ state.wire126;

        state.wire111 = state.wire126 ^ state.wire111;

        state.wire73 = state.wire111 ^ state.wire73;

        state.wire8 = state.wire126 ^ state.wire8;

        // wire47 here still has its incoming value. It is rebuilt only after the wire103 stage, as
        // wire143 XOR wire47 XOR wire94.
        state.wire8 = state.wire8 ^ state.wire47;

        // wire64 = wire137 XOR (wire34 AND NOT wire64) completes wire112, which now pairs with
        // wire98 for wire42 to choose between.
        state.wire64 = state.wire34 & ~state.wire64;

        state.wire64 = state.wire137 ^ state.wire64;

        state.wire112 = state.wire64 ^ state.wire112;

        state.wire115 = state.wire115 & ~state.wire34;

        state.wire115 = state.wire116 ^ state.wire115;

        state.wire115 = state.wire130 & ~state.wire115;

        state.wire137 = state.wire34 | state.wire137;

        state.wire137 = state.wire54 ^ state.wire137;

        state.wire79 = state.wire137 ^ state.wire79;

        state.wire146 = state.wire146 & ~state.wire34;

        state.wire146 = state.wire130 & ~state.wire146;

        state.wire146 = state.wire144 ^ state.wire146;

        // wire121, wire107, wire165, wire50 and wire103 each XOR in the one before. So wire103
        // gains wire50 XOR wire165 XOR wire107 XOR wire121 XOR wire143, as they stood.
        state.wire121 ^= state.wire143;

        state.wire107 = state.wire121 ^ state.wire107;

        state.wire165 ^= state.wire107;

        state.wire50 ^= state.wire165;

        state.wire103 ^= state.wire50;

        // The wire103 stage mixes the new wire103 with wire7, wire31, wire32, wire23 and wire133
        // and feeds wire37, wire132, wire43 and wire30. wire69 starts as (wire69 XOR wire103) AND
        // NOT wire32, using its incoming value.
        state.wire69 ^= state.wire103;

        state.wire69 = state.wire69 & ~state.wire32;

        state.wire50 = state.wire7 & ~state.wire103;

        state.wire50 ^= state.wire103;

        state.wire50 = state.wire23 & state.wire50;

        state.wire165 = state.wire7 & ~state.wire103;

        state.wire107 = state.wire31 ^ state.wire103;

        state.wire121 = state.wire7 & ~state.wire107;

        state.wire144 = state.wire7 & state.wire103;

        state.wire137 = state.wire23 & ~state.wire103;

        // wire116 = wire31 OR wire103 is read by wire69, wire64, wire126, wire111, wire121 and
        // wire25. Only then is it narrowed to wire116 AND NOT wire103, which is wire31 AND NOT
        // wire103; for wire31 = 1100 and wire103 = 1010, 1110 AND 0101 = 0100.
        state.wire116 = state.wire31 | state.wire103;

        state.wire69 ^= state.wire116;

        state.wire69 = state.wire23 & state.wire69;

        state.wire64 = state.wire116 & ~state.wire32;

        state.wire126 = state.wire116 ^ state.wire7;

        state.wire111 = state.wire7 & state.wire116;

        state.wire121 ^= state.wire116;

        state.wire121 = state.wire32 & ~state.wire121;

        state.wire25 = state.wire7 & state.wire116;

        state.wire25 = state.wire103 ^ state.wire25;

        state.wire25 = state.wire32 | state.wire25;

        state.wire25 = state.wire126 ^ state.wire25;

        state.wire126 = state.wire7 & ~state.wire116;

        state.wire126 = state.wire126 & ~state.wire32;

        state.wire116 = state.wire116 & ~state.wire103;

        state.wire165 = state.wire116 ^ state.wire165;

        state.wire85 = state.wire32 | state.wire165;

        state.wire41 = state.wire165 ^ state.wire41;

        state.wire41 = state.wire23 & state.wire41;

        // wire165 = wire103 AND wire31 feeds wire156, wire111, wire68, wire121 and wire144. It is
        // later XOR-ed with wire7 for the wire70 and wire25 terms.
        state.wire165 = state.wire103 & state.wire31;

        state.wire156 = state.wire165 ^ state.wire156;

        state.wire156 = state.wire156 & ~state.wire32;

        state.wire156 = state.wire116 ^ state.wire156;

        state.wire111 = state.wire165 ^ state.wire111;

        state.wire116 = state.wire32 | state.wire111;

        state.wire68 = state.wire165 ^ state.wire68;

        state.wire70 = state.wire68 & ~state.wire32;

        state.wire153 = state.wire32 | state.wire68;

        state.wire153 = state.wire23 & ~state.wire153;

        state.wire153 = state.wire156 ^ state.wire153;

        state.wire153 = state.wire133 & ~state.wire153;

        state.wire156 = state.wire68 & ~state.wire32;

        state.wire156 = state.wire165 ^ state.wire156;

        state.wire68 = state.wire68 & ~state.wire32;

        state.wire68 = state.wire111 ^ state.wire68;

        state.wire68 = state.wire23 & state.wire68;

        state.wire68 = state.wire121 ^ state.wire68;

        state.wire68 = state.wire133 & ~state.wire68;

        state.wire121 = state.wire7 & state.wire165;

        state.wire121 = state.wire165 ^ state.wire121;

        state.wire144 = state.wire165 ^ state.wire144;

        state.wire85 = state.wire144 ^ state.wire85;

        state.wire137 = state.wire85 ^ state.wire137;

        // wire68 collects the wire144, wire85 and wire137 chain, and wire37 absorbs it. Every
        // earlier read of wire37 in the round saw its incoming value; the wire4 and wire45 masks
        // below see this new one.
        state.wire68 = state.wire137 ^ state.wire68;

        state.wire37 ^= state.wire68;

        state.wire165 = state.wire165 ^ state.wire7;

        state.wire70 = state.wire165 ^ state.wire70;

        state.wire70 = state.wire23 & ~state.wire70;

        state.wire70 = state.wire25 ^ state.wire70;

        state.wire25 = state.wire165 & ~state.wire32;

        state.wire25 = state.wire121 ^ state.wire25;

        state.wire25 = state.wire23 & state.wire25;

        state.wire25 = state.wire156 ^ state.wire25;

        state.wire25 = state.wire133 & ~state.wire25;

        state.wire25 = state.wire70 ^ state.wire25;

        // wire132 absorbs wire25. This is its only update in the round, so the wire0 stage above
        // saw the incoming wire132, while the wire115 and wire113 stages below see this one.
        state.wire132 ^= state.wire25;

        state.wire64 = state.wire165 ^ state.wire64;

        state.wire69 = state.wire64 ^ state.wire69;

        state.wire153 = state.wire69 ^ state.wire153;

        state.wire43 ^= state.wire153;

        state.wire153 = state.wire103 & ~state.wire31;

        state.wire69 = state.wire7 & state.wire153;

        state.wire69 = state.wire31 ^ state.wire69;

        state.wire126 = state.wire69 ^ state.wire126;

        state.wire41 = state.wire126 ^ state.wire41;

        state.wire41 = state.wire133 & state.wire41;

        state.wire153 = state.wire7 & state.wire153;

        state.wire153 = state.wire107 ^ state.wire153;

        state.wire116 = state.wire153 ^ state.wire116;

        state.wire50 = state.wire116 ^ state.wire50;

        state.wire41 = state.wire50 ^ state.wire41;

        state.wire30 ^= state.wire41;

        // wire47 is rebuilt as wire143 XOR wire47 XOR wire94, where wire143 is wire132 XOR wire0
        // from the wire0 stage, still using the old wire132. wire11 absorbs it through wire167 and
        // wire63.
        state.wire47 = state.wire143 ^ state.wire47;

        state.wire47 = state.wire47 ^ state.wire94;

        state.wire167 = state.wire47 ^ state.wire167;

        state.wire63 = state.wire167 ^ state.wire63;

        state.wire11 ^= state.wire63;

        // wire105 = wire54 XOR (wire105 AND NOT wire11) uses the new wire11. It is held for the
        // wire110 term in the wire36 stage.
        state.wire105 = state.wire105 & ~state.wire11;

        state.wire105 = state.wire54 ^ state.wire105;

        // wire77 is read into wire63 before it is narrowed to wire0 AND NOT wire77, which is held
        // for the wire83 term. wire63 = (wire14 XOR (wire152 AND NOT (wire128 XOR (wire0 OR
        // wire77)))) AND NOT wire127.
        state.wire63 = state.wire0 | state.wire77;

        state.wire63 = state.wire128 ^ state.wire63;

        state.wire63 = state.wire152 & ~state.wire63;

        state.wire63 = state.wire14 ^ state.wire63;

        state.wire63 = state.wire63 & ~state.wire127;

        state.wire77 = state.wire0 & ~state.wire77;

        // wire158 combines the held wire57 here, before wire57 is reset from wire140 and the
        // incoming wire154. wire158 and the new wire57 both wait for the wire21 update.
        state.wire158 = state.wire158 & ~state.wire0;

        state.wire158 = state.wire152 & ~state.wire158;

        state.wire158 = state.wire57 ^ state.wire158;

        state.wire57 = state.wire0 & ~state.wire154;

        state.wire57 = state.wire140 ^ state.wire57;

        state.wire57 = state.wire152 & ~state.wire57;

        // wire145 = wire127 OR ((wire163 AND NOT wire0) XOR the held wire145). It is later joined
        // with wire33 and wire157 and passed into wire36.
        state.wire163 = state.wire163 & ~state.wire0;

        state.wire145 = state.wire163 ^ state.wire145;

        state.wire145 = state.wire127 | state.wire145;

        // OR then XOR gives (wire108 OR wire0) XOR wire89, using the incoming wire89. wire136
        // absorbs it, and wire40 absorbs wire136 XOR the wire63 value.
        state.wire108 |= state.wire0;
        state.wire108 ^= state.wire89;

        state.wire136 ^= state.wire108;

        state.wire63 = state.wire136 ^ state.wire63;

        state.wire40 ^= state.wire63;

        // wire40 now chooses within the wire48 pairs. AND NOT wire40 keeps the first member only
        // where wire40 is clear before XOR-ing in the second; OR wire40 forces the first member on
        // where wire40 is set.
        state.wire124 = state.wire124 & ~state.wire40;

        state.wire124 = state.wire135 ^ state.wire124;

        state.wire124 = state.wire122 | state.wire124;

        state.wire151 = state.wire151 & ~state.wire40;

        state.wire151 = state.wire139 ^ state.wire151;

        state.wire46 = state.wire40 | state.wire46;

        state.wire46 = state.wire71 ^ state.wire46;

        state.wire124 = state.wire46 ^ state.wire124;

        // wire4 absorbs the wire124 result. Every earlier read of wire4 in the round used its
        // incoming value; the masks right after combine the new wire4 with the new wire37.
        state.wire4 ^= state.wire124;

        // For wire4 = 1100 and wire37 = 1010: wire124 (OR) = 1110; wire46 = wire124 AND NOT wire37
        // = 0100, equal to wire71 = wire4 AND NOT wire37; wire139 (AND) = 1000; wire135 = wire37
        // AND NOT wire139 = 0010, equal to wire63; and wire136 (XOR) = 0110.
        state.wire124 = state.wire4 | state.wire37;

        state.wire46 = state.wire124 & ~state.wire37;

        state.wire71 = state.wire4 & ~state.wire37;

        state.wire139 = state.wire4 & state.wire37;

        state.wire135 = state.wire37 & ~state.wire139;

        state.wire63 = state.wire37 & ~state.wire4;

        state.wire136 = state.wire4 ^ state.wire37;

        // (wire40 OR wire74) XOR wire74 is wire40 AND NOT wire74, so wire108 ends as wire151 XOR
        // (wire122 OR (wire40 AND NOT wire74)). wire18 absorbs it.
        state.wire108 = state.wire40 | state.wire74;

        state.wire108 = state.wire74 ^ state.wire108;

        state.wire108 = state.wire122 | state.wire108;

        state.wire108 = state.wire151 ^ state.wire108;

        state.wire18 ^= state.wire108;

        state.wire114 = state.wire114 & ~state.wire40;

        state.wire114 = state.wire56 ^ state.wire114;

        state.wire114 = state.wire122 | state.wire114;

        state.wire75 = state.wire40 | state.wire75;

        state.wire75 = state.wire110 ^ state.wire75;

        // wire159 finishes as ((((wire40 OR wire159) XOR wire161) AND NOT wire122) XOR wire75) XOR
        // wire55. wire75 and wire161 are then recycled as wire159 AND wire8 and as the new wire132
        // AND NOT (wire8 XOR wire159).
        state.wire159 = state.wire40 | state.wire159;

        state.wire159 = state.wire161 ^ state.wire159;

        state.wire159 = state.wire159 & ~state.wire122;

        state.wire159 = state.wire75 ^ state.wire159;

        state.wire159 = state.wire159 ^ state.wire55;

        state.wire75 = state.wire159 & state.wire8;

        state.wire161 = state.wire8 ^ state.wire159;

        state.wire161 = state.wire132 & ~state.wire161;

        state.wire67 = state.wire67 & ~state.wire40;

        state.wire67 = state.wire102 ^ state.wire67;

        state.wire114 = state.wire67 ^ state.wire114;

        // wire45 absorbs wire114. wire114 and wire67 both restart as wire45 AND NOT wire37, and
        // wire67 then gains wire37, giving wire45 OR wire37.
        state.wire45 ^= state.wire114;

        state.wire114 = state.wire45 & ~state.wire37;

        state.wire67 = state.wire45 & ~state.wire37;

        state.wire67 = state.wire37 ^ state.wire67;

        state.wire102 = state.wire45 & state.wire37;

        // wire157 = wire154 XOR (wire0 OR wire157) reads the incoming wire154 just before the
        // wire36 stage reassigns it. wire33, then wire145, then wire36 absorb it in turn.
        state.wire157 = state.wire0 | state.wire157;

        state.wire157 = state.wire154 ^ state.wire157;

        state.wire33 = state.wire157 ^ state.wire33;

        state.wire145 = state.wire33 ^ state.wire145;

        state.wire36 ^= state.wire145;

        // The wire36 stage mixes the new wire36 with wire27, wire44, wire52, wire54, wire130,
        // wire11 and wire19 and feeds wire26, wire53 and wire49. Values built here, such as
        // wire69, wire64, wire126, wire41 and wire116, are later chosen by wire171 against wire65,
        // wire145, wire150, wire163 and wire162.
        state.wire145 = state.wire27 & ~state.wire36;

        state.wire145 = state.wire52 | state.wire145;

        state.wire33 = state.wire27 & state.wire36;

        state.wire129 ^= state.wire36;

        state.wire129 = state.wire52 & state.wire129;

        // wire157 is reused as wire36 XOR wire130 XOR wire11 and held for the wire105 term.
        state.wire157 = state.wire36 ^ state.wire130;

        state.wire157 = state.wire157 ^ state.wire11;

        // wire154 = wire54 XOR wire36, and wire110 takes wire130 AND NOT that before wire154 also
        // gains wire130.
        state.wire154 = state.wire54 ^ state.wire36;

        state.wire110 = state.wire130 & ~state.wire154;

        state.wire154 = state.wire154 ^ state.wire130;

        state.wire56 = state.wire130 & ~state.wire36;

        state.wire56 = state.wire36 ^ state.wire56;

        state.wire108 = state.wire11 & state.wire36;

        // wire151 = wire44 OR wire36. wire74 and wire163 both take wire27 AND NOT it: the lanes
        // where wire27 is set and both wire44 and wire36 are clear.
        state.wire151 = state.wire44 | state.wire36;

        state.wire74 = state.wire27 & ~state.wire151;

        state.wire163 = state.wire27 & ~state.wire151;

        state.wire140 = state.wire130 & ~state.wire36;

        state.wire14 = state.wire54 & ~state.wire36;

        state.wire128 = state.wire130 & state.wire14;

        state.wire128 = state.wire11 | state.wire128;

        state.wire167 = state.wire130 & ~state.wire14;

        state.wire47 = state.wire130 & state.wire14;

        state.wire47 = state.wire14 ^ state.wire47;

        state.wire47 = state.wire11 & state.wire47;

        state.wire47 = state.wire27 | state.wire47;

        state.wire14 = state.wire36 | state.wire14;

        state.wire143 = state.wire14 ^ state.wire130;

        state.wire143 = state.wire11 & state.wire143;

        state.wire110 = state.wire14 ^ state.wire110;

        state.wire14 = state.wire27 & state.wire36;

        state.wire14 = state.wire151 ^ state.wire14;

        state.wire41 = state.wire44 & state.wire36;

        state.wire41 = state.wire27 & state.wire41;

        state.wire41 = state.wire36 ^ state.wire41;

        state.wire50 = state.wire44 ^ state.wire36;

        state.wire116 = state.wire27 & state.wire50;

        state.wire116 = state.wire36 ^ state.wire116;

        state.wire153 = state.wire52 & ~state.wire116;

        state.wire116 = state.wire52 | state.wire116;

        state.wire107 = state.wire27 & ~state.wire50;

        // wire126 and wire107 both receive wire107 AND NOT wire52, and both read wire107 before it
        // is overwritten. Only wire107 then gains wire41.
        state.wire126 = state.wire107 & ~state.wire52;

        state.wire107 = state.wire107 & ~state.wire52;

        state.wire107 = state.wire41 ^ state.wire107;

        state.wire41 = state.wire44 & ~state.wire36;

        state.wire69 = state.wire36 | state.wire41;

        state.wire64 = state.wire27 & state.wire69;

        state.wire99 = state.wire69 ^ state.wire99;

        state.wire69 = state.wire27 & ~state.wire41;

        state.wire69 = state.wire50 ^ state.wire69;

        // wire65 still holds wire27 AND wire44 from the round's start. It now absorbs wire41 =
        // wire44 AND NOT wire36.
        state.wire65 = state.wire41 ^ state.wire65;

        state.wire50 = state.wire65 & ~state.wire52;

        state.wire50 = state.wire69 ^ state.wire50;

        state.wire65 = state.wire65 ^ state.wire52;

        state.wire163 = state.wire41 ^ state.wire163;

        state.wire69 = state.wire163 & ~state.wire52;

        state.wire69 = state.wire14 ^ state.wire69;

        state.wire163 = state.wire163 & ~state.wire52;

        state.wire14 = state.wire27 & ~state.wire41;

        state.wire41 = state.wire27 & ~state.wire41;

        state.wire41 = state.wire151 ^ state.wire41;

        state.wire41 = state.wire52 | state.wire41;

        state.wire41 = state.wire99 ^ state.wire41;

        // wire165 = wire36 AND NOT (wire36 AND NOT wire44) is wire36 AND wire44. For wire36 = 1100
        // and wire44 = 1010, wire151 = 0100 and wire165 = 1000.
        state.wire151 = state.wire36 & ~state.wire44;

        state.wire165 = state.wire36 & ~state.wire151;

        // wire160 still holds wire27 AND wire44 from the start, so adding wire165 gives wire44 AND
        // (wire36 XOR wire27). The result goes into both wire150 and wire145.
        state.wire160 = state.wire165 ^ state.wire160;

        state.wire150 = state.wire160 ^ state.wire150;

        state.wire145 = state.wire160 ^ state.wire145;

        state.wire116 = state.wire165 ^ state.wire116;

        state.wire33 = state.wire165 ^ state.wire33;

        state.wire153 = state.wire33 ^ state.wire153;

        state.wire33 = state.wire52 | state.wire33;

        state.wire64 = state.wire151 ^ state.wire64;

        state.wire126 = state.wire64 ^ state.wire126;

        state.wire64 = state.wire27 & state.wire151;

        state.wire64 = state.wire64 & ~state.wire52;

        state.wire64 = state.wire74 ^ state.wire64;

        state.wire14 = state.wire151 ^ state.wire14;

        state.wire163 = state.wire14 ^ state.wire163;

        state.wire129 = state.wire14 ^ state.wire129;

        state.wire14 = state.wire27 & ~state.wire36;

        state.wire14 = state.wire36 ^ state.wire14;

        state.wire14 = state.wire52 & ~state.wire14;

        state.wire14 = state.wire99 ^ state.wire14;

        // wire99 now becomes wire54 AND wire36. wire97 absorbs it and is built into (((wire97 XOR
        // wire99) AND NOT wire11) XOR wire110) AND NOT wire27.
        state.wire99 = state.wire54 & state.wire36;

        state.wire151 = state.wire130 & state.wire99;

        state.wire97 ^= state.wire99;

        state.wire97 = state.wire97 & ~state.wire11;

        state.wire97 = state.wire110 ^ state.wire97;

        state.wire97 = state.wire97 & ~state.wire27;

        state.wire167 ^= state.wire99;

        state.wire167 = state.wire167 & ~state.wire27;

        state.wire99 = state.wire36 | state.wire54;

        state.wire140 = state.wire99 ^ state.wire140;

        state.wire140 = state.wire140 | state.wire11;

        state.wire140 = state.wire56 ^ state.wire140;

        state.wire110 = state.wire99 | state.wire27;

        state.wire110 = state.wire151 ^ state.wire110;

        state.wire110 = state.wire110 & ~state.wire19;

        state.wire151 = state.wire36 & ~state.wire54;

        state.wire74 = state.wire130 & ~state.wire151;

        state.wire74 = state.wire99 ^ state.wire74;

        state.wire167 = state.wire74 ^ state.wire167;

        state.wire167 = state.wire167 | state.wire19;

        state.wire143 = state.wire74 ^ state.wire143;

        state.wire47 = state.wire143 ^ state.wire47;

        state.wire143 = state.wire130 & ~state.wire151;

        state.wire74 = state.wire11 & ~state.wire143;

        state.wire74 = state.wire56 ^ state.wire74;

        state.wire74 = state.wire74 & ~state.wire27;

        state.wire143 = state.wire143 & ~state.wire11;

        state.wire143 = state.wire154 ^ state.wire143;

        state.wire74 = state.wire143 ^ state.wire74;

        state.wire110 = state.wire74 ^ state.wire110;

        // wire26 absorbs the finished sum. wire110 is then reused as wire19 OR (wire105 XOR
        // (wire27 OR (wire130 AND wire151))), then XOR-ed with the new wire105 and the incoming
        // wire94, which the wire115 stage reads.
        state.wire26 ^= state.wire110;

        state.wire110 = state.wire130 & state.wire151;

        state.wire110 = state.wire27 | state.wire110;

        state.wire110 = state.wire105 ^ state.wire110;

        state.wire110 = state.wire19 | state.wire110;

        state.wire151 = state.wire130 & state.wire151;

        state.wire151 = state.wire54 ^ state.wire151;

        state.wire105 = state.wire11 & ~state.wire151;

        state.wire105 = state.wire54 ^ state.wire105;

        state.wire105 = state.wire27 | state.wire105;

        state.wire105 = state.wire157 ^ state.wire105;

        state.wire110 = state.wire105 ^ state.wire110;

        state.wire110 = state.wire110 ^ state.wire94;

        state.wire108 = state.wire151 ^ state.wire108;

        state.wire108 = state.wire108 & ~state.wire27;

        state.wire108 = state.wire140 ^ state.wire108;

        state.wire108 = state.wire19 | state.wire108;

        state.wire108 = state.wire47 ^ state.wire108;

        // wire53 absorbs wire108. wire108 is then reused as wire61 OR (wire45 AND NOT wire53).
        state.wire53 ^= state.wire108;

        state.wire108 = state.wire45 & ~state.wire53;

        state.wire108 = state.wire61 | state.wire108;

        state.wire47 = state.wire130 & ~state.wire36;

        state.wire47 = state.wire54 ^ state.wire47;

        state.wire128 = state.wire47 ^ state.wire128;

        state.wire97 = state.wire128 ^ state.wire97;

        state.wire167 = state.wire97 ^ state.wire167;

        // wire49 absorbs wire167. wire167 is then reused as wire30 OR wire49 and held for the
        // wire2 masks.
        state.wire49 ^= state.wire167;

        state.wire167 = state.wire30 | state.wire49;

        // wire89 = wire0 AND NOT wire89 reads its own incoming value. wire57 becomes wire158 XOR
        // (wire127 OR (wire89 XOR wire57)), and wire21 absorbs it.
        state.wire89 = state.wire0 & ~state.wire89;

        state.wire57 = state.wire89 ^ state.wire57;

        state.wire57 = state.wire127 | state.wire57;

        state.wire57 = state.wire158 ^ state.wire57;

        state.wire21 ^= state.wire57;

        // wire21 now chooses within the wire29 pairs. AND or AND NOT with wire21 keeps one member
        // on one side of wire21 only, and the other member is XOR-ed in. The results feed wire87,
        // wire12, wire16 and wire35.
        state.wire101 = state.wire21 & ~state.wire101;

        state.wire101 = state.wire170 ^ state.wire101;

        state.wire123 = state.wire21 & state.wire123;

        state.wire123 = state.wire62 ^ state.wire123;

        state.wire78 = state.wire21 & ~state.wire78;

        state.wire78 = state.wire24 ^ state.wire78;

        state.wire78 = state.wire32 | state.wire78;

        state.wire78 = state.wire123 ^ state.wire78;

        state.wire87 ^= state.wire78;

        state.wire10 = state.wire21 & state.wire10;

        state.wire10 = state.wire141 ^ state.wire10;

        state.wire10 = state.wire10 & ~state.wire32;

        state.wire104 = state.wire21 & state.wire104;

        state.wire104 = state.wire109 ^ state.wire104;

        state.wire104 = state.wire32 | state.wire104;

        state.wire109 = state.wire21 & ~state.wire76;

        state.wire109 = state.wire76 ^ state.wire109;

        state.wire109 = state.wire109 & ~state.wire32;

        state.wire109 = state.wire101 ^ state.wire109;

        state.wire12 ^= state.wire109;

        // wire12 has just changed, so wire109 = wire12 AND NOT wire37 and wire101 = wire136 XOR
        // wire12 both use the new wire12 together with the wire37 updated in the wire103 stage.
        state.wire109 = state.wire12 & ~state.wire37;

        state.wire101 = state.wire136 ^ state.wire12;

        state.wire90 = state.wire21 & state.wire90;

        state.wire91 = state.wire21 & ~state.wire91;

        state.wire91 = state.wire88 ^ state.wire91;

        state.wire104 = state.wire91 ^ state.wire104;

        state.wire16 ^= state.wire104;

        state.wire149 = state.wire21 & ~state.wire149;

        state.wire149 = state.wire148 ^ state.wire149;

        state.wire10 = state.wire149 ^ state.wire10;

        state.wire35 ^= state.wire10;

        // With wire26 and wire35 both updated, masks over wire26, wire35, wire18 and wire51 are
        // formed. wire149, wire88 and wire123 all equal wire18 OR wire35.
        state.wire10 = state.wire26 ^ state.wire35;

        state.wire149 = state.wire18 | state.wire35;

        state.wire148 = state.wire35 & ~state.wire18;

        state.wire104 = state.wire26 & state.wire35;

        state.wire91 = state.wire51 & state.wire104;

        state.wire88 = state.wire18 | state.wire35;

        state.wire76 = state.wire35 & ~state.wire26;

        state.wire141 = state.wire35 & ~state.wire76;

        state.wire78 = state.wire51 & state.wire35;

        state.wire123 = state.wire18 | state.wire35;

        state.wire24 = state.wire26 | state.wire35;

        state.wire62 = state.wire26 & ~state.wire35;

        state.wire170 = state.wire35 | state.wire62;

        // wire83 = wire80 XOR (wire127 OR (wire77 XOR (wire0 AND NOT wire83 AND wire152))), using
        // the held wire77 and wire80. wire42 absorbs it.
        state.wire83 = state.wire0 & ~state.wire83;

        state.wire83 = state.wire83 & state.wire152;

        state.wire83 = state.wire77 ^ state.wire83;

        state.wire83 = state.wire127 | state.wire83;

        state.wire83 = state.wire80 ^ state.wire83;

        state.wire42 ^= state.wire83;

        // Every earlier read of wire42 used its incoming value. wire42 now chooses within the
        // wire34 pairs, starting with wire115 = ((wire42 AND NOT wire115) XOR wire92) XOR wire0.
        state.wire115 = state.wire42 & ~state.wire115;

        state.wire115 = state.wire92 ^ state.wire115;

        state.wire115 = state.wire115 ^ state.wire0;

        // The wire115 stage mixes wire115, wire8, wire159 and the new wire132, masked by wire110.
        // wire92 = wire115 OR wire8 is its first mask and is later replaced by wire8 AND NOT
        // wire115.
        state.wire92 = state.wire115 | state.wire8;

        state.wire83 = state.wire159 & ~state.wire92;

        state.wire80 = state.wire92 & ~state.wire132;

        state.wire77 = state.wire92 ^ state.wire159;

        state.wire77 = state.wire77 & state.wire132;

        state.wire57 = state.wire159 & state.wire92;

        state.wire57 = state.wire132 & ~state.wire57;

        state.wire57 = state.wire159 ^ state.wire57;

        state.wire158 = state.wire92 & ~state.wire8;

        state.wire89 = state.wire159 & ~state.wire158;

        state.wire89 = state.wire115 ^ state.wire89;

        state.wire89 = state.wire89 & state.wire132;

        state.wire97 = state.wire159 & ~state.wire158;

        state.wire83 = state.wire158 ^ state.wire83;

        state.wire83 = state.wire132 & ~state.wire83;

        state.wire158 = state.wire159 & ~state.wire92;

        state.wire128 = state.wire159 & state.wire115;

        state.wire128 = state.wire92 ^ state.wire128;

        state.wire92 = state.wire8 & ~state.wire115;

        state.wire47 = state.wire159 & ~state.wire115;

        state.wire47 = state.wire8 ^ state.wire47;

        state.wire47 = state.wire132 & ~state.wire47;

        state.wire140 = state.wire115 & state.wire132;

        state.wire151 = state.wire115 & state.wire8;

        state.wire105 = state.wire159 & state.wire151;

        state.wire105 = state.wire132 & ~state.wire105;

        // wire157 = wire8 AND NOT (wire115 AND wire8) equals wire8 AND NOT wire115. wire74 and
        // wire158 use it before wire158 is reset to wire151 XOR wire159.
        state.wire157 = state.wire8 & ~state.wire151;

        state.wire74 = state.wire132 & ~state.wire157;

        state.wire74 = state.wire128 ^ state.wire74;

        state.wire74 = state.wire110 & ~state.wire74;

        state.wire158 = state.wire157 ^ state.wire158;

        state.wire158 = state.wire132 | state.wire158;

        state.wire158 = state.wire159 ^ state.wire158;

        state.wire74 = state.wire158 ^ state.wire74;

        state.wire158 = state.wire151 ^ state.wire159;

        state.wire157 = state.wire158 & state.wire132;

        state.wire157 = state.wire8 ^ state.wire157;

        state.wire157 = state.wire110 & state.wire157;

        state.wire80 = state.wire158 ^ state.wire80;

        state.wire97 = state.wire151 ^ state.wire97;

        state.wire161 = state.wire97 ^ state.wire161;

        state.wire97 = state.wire159 & ~state.wire115;

        state.wire77 = state.wire97 ^ state.wire77;

        state.wire77 = state.wire110 & ~state.wire77;

        state.wire77 = state.wire57 ^ state.wire77;

        state.wire57 = state.wire159 & state.wire115;

        state.wire57 = state.wire57 & state.wire132;

        state.wire157 = state.wire57 ^ state.wire157;

        state.wire57 = state.wire110 & ~state.wire57;

        state.wire97 = state.wire115 & ~state.wire8;

        state.wire47 = state.wire97 ^ state.wire47;

        state.wire47 = state.wire110 & state.wire47;

        state.wire47 = state.wire161 ^ state.wire47;

        state.wire97 = state.wire159 & state.wire97;

        state.wire97 = state.wire151 ^ state.wire97;

        state.wire161 = state.wire132 | state.wire97;

        state.wire161 = state.wire110 & ~state.wire161;

        state.wire161 = state.wire80 ^ state.wire161;

        state.wire140 = state.wire97 ^ state.wire140;

        state.wire140 = state.wire110 & ~state.wire140;

        // wire97 = wire115 XOR wire8 is the last new mask of the stage. wire89 ends as ((wire159
        // AND wire97) XOR wire151) XOR its wire132-masked value XOR wire110.
        state.wire97 = state.wire115 ^ state.wire8;

        state.wire75 = state.wire97 ^ state.wire75;

        state.wire105 = state.wire75 ^ state.wire105;

        state.wire57 = state.wire105 ^ state.wire57;

        state.wire105 = state.wire159 & state.wire97;

        state.wire105 = state.wire151 ^ state.wire105;

        state.wire89 = state.wire105 ^ state.wire89;

        state.wire89 = state.wire89 ^ state.wire110;

        state.wire97 = state.wire159 & ~state.wire97;

        state.wire97 = state.wire92 ^ state.wire97;

        state.wire83 = state.wire97 ^ state.wire83;

        state.wire140 = state.wire83 ^ state.wire140;

        // wire42 chooses between wire98 and wire112 here, and wire2 absorbs (wire98 AND wire42)
        // XOR wire112.
        state.wire98 = state.wire98 & state.wire42;

        state.wire98 = state.wire112 ^ state.wire98;

        state.wire2 ^= state.wire98;

        // Masks over the new wire2, wire49 and wire30 follow. wire97 and wire92 both start as
        // wire30 OR (wire2 XOR wire49). wire92 then keeps only wire30 AND NOT (wire2 XOR wire49).
        state.wire98 = state.wire2 & ~state.wire30;

        state.wire112 = state.wire30 | state.wire2;

        state.wire83 = state.wire2 ^ state.wire49;

        state.wire97 = state.wire30 | state.wire83;

        state.wire92 = state.wire30 | state.wire83;

        state.wire92 = state.wire83 ^ state.wire92;

        state.wire105 = state.wire83 ^ state.wire30;

        state.wire98 = state.wire83 ^ state.wire98;

        state.wire83 = state.wire49 & ~state.wire2;

        state.wire151 = state.wire83 & ~state.wire30;

        state.wire151 = state.wire83 ^ state.wire151;

        state.wire75 = state.wire2 & ~state.wire49;

        state.wire80 = state.wire75 & ~state.wire30;

        // wire158 = wire2 AND wire49, and wire128 = wire49 AND NOT wire158 equals wire49 AND NOT
        // wire2. For wire2 = 1100 and wire49 = 1010, wire158 = 1000 and wire128 = 0010.
        state.wire158 = state.wire2 & state.wire49;

        state.wire128 = state.wire49 & ~state.wire158;

        state.wire143 = state.wire30 | state.wire128;

        state.wire143 = state.wire158 ^ state.wire143;

        state.wire154 = state.wire30 | state.wire128;

        state.wire154 = state.wire128 ^ state.wire154;

        state.wire56 = state.wire30 | state.wire128;

        state.wire56 = state.wire2 ^ state.wire56;

        state.wire99 = state.wire158 ^ state.wire30;

        state.wire165 = state.wire158 & ~state.wire30;

        // wire160 = wire49 OR wire2, so wire156 = wire160 AND NOT wire49 equals wire2 AND NOT
        // wire49. wire167 absorbs wire160 against the held wire30 OR wire49.
        state.wire160 = state.wire49 | state.wire2;

        state.wire25 = state.wire160 & ~state.wire30;

        state.wire25 = state.wire128 ^ state.wire25;

        state.wire128 = state.wire30 | state.wire160;

        state.wire128 = state.wire160 ^ state.wire128;

        state.wire70 = state.wire160 & ~state.wire30;

        state.wire70 = state.wire158 ^ state.wire70;

        state.wire167 = state.wire160 ^ state.wire167;

        state.wire156 = state.wire160 & ~state.wire49;

        state.wire121 = state.wire30 | state.wire156;

        state.wire121 = state.wire49 ^ state.wire121;

        state.wire156 = state.wire30 | state.wire156;

        state.wire156 = state.wire75 ^ state.wire156;

        state.wire97 = state.wire160 ^ state.wire97;

        state.wire75 = state.wire2 & ~state.wire30;

        state.wire75 = state.wire160 ^ state.wire75;

        state.wire160 = state.wire2 & ~state.wire30;

        state.wire160 = state.wire83 ^ state.wire160;

        // wire42 handles its last two pairs. wire20 absorbs (wire42 AND wire155) XOR wire146, and
        // wire113 absorbs (wire42 AND NOT wire79) XOR wire86. wire113 was read only once before,
        // at the round's start, with its incoming value.
        state.wire155 = state.wire42 & state.wire155;

        state.wire155 = state.wire146 ^ state.wire155;

        state.wire20 ^= state.wire155;

        state.wire79 = state.wire42 & ~state.wire79;

        state.wire79 = state.wire86 ^ state.wire79;

        state.wire113 ^= state.wire79;

        // wire79 = wire113 AND NOT wire132, so wire86 = wire113 AND NOT wire79 is wire113 AND
        // wire132, the same lanes as wire155.
        state.wire79 = state.wire113 & ~state.wire132;

        state.wire86 = state.wire113 & ~state.wire79;

        state.wire155 = state.wire113 & state.wire132;

        state.wire146 = state.wire132 & ~state.wire113;

        state.wire83 = state.wire146 | state.wire113;

        state.wire68 = state.wire132 | state.wire113;

        state.wire137 = state.wire87 & state.wire113;

        // wire94 is read here with its incoming value, as wire0 AND NOT wire94. It then passes
        // through wire131, wire39, wire96, wire55 and wire66 into wire171.
        state.wire94 = state.wire0 & ~state.wire94;

        state.wire94 = state.wire131 ^ state.wire94;

        state.wire94 = state.wire39 & ~state.wire94;

        state.wire94 = state.wire96 ^ state.wire94;

        state.wire94 = state.wire55 & state.wire94;

        state.wire94 = state.wire66 ^ state.wire94;

        state.wire171 ^= state.wire94;

        // wire171 now chooses within the wire36 pairs. OR wire171 forces the first member on where
        // wire171 is set, AND NOT wire171 clears it there, and the second member is XOR-ed in
        // either way. wire119 absorbs the wire126 and wire41 combination.
        state.wire69 = state.wire171 | state.wire69;

        state.wire69 = state.wire65 ^ state.wire69;

        state.wire64 = state.wire171 | state.wire64;

        state.wire64 = state.wire145 ^ state.wire64;

        state.wire126 = state.wire126 & ~state.wire171;

        state.wire126 = state.wire150 ^ state.wire126;

        state.wire126 = state.wire126 & state.wire60;

        state.wire41 = state.wire171 | state.wire41;

        state.wire41 = state.wire163 ^ state.wire41;

        state.wire126 = state.wire41 ^ state.wire126;

        state.wire119 = state.wire126 ^ state.wire119;

        // The closing masks combine wire171 with wire29, wire13, wire5 and wire21. wire126 =
        // wire171 AND NOT wire29, so wire29 OR wire126 equals wire29 OR wire171, and wire41 =
        // wire171 XOR (wire13 AND that).
        state.wire126 = state.wire171 & ~state.wire29;

        state.wire41 = state.wire29 | state.wire126;

        state.wire41 = state.wire13 & state.wire41;

        state.wire41 = state.wire171 ^ state.wire41;

        state.wire100 = state.wire41 ^ state.wire100;

        state.wire100 = state.wire21 & state.wire100;

        state.wire163 = state.wire13 & state.wire126;

        state.wire150 = state.wire5 & ~state.wire126;

        state.wire145 = state.wire13 & state.wire126;

        state.wire145 = state.wire126 ^ state.wire145;

        state.wire116 = state.wire116 & ~state.wire171;

        state.wire116 = state.wire162 ^ state.wire116;

        state.wire116 = state.wire60 & ~state.wire116;

        // wire162 = wire171 OR wire29; its old value was consumed by wire116 just above. wire142
        // then combines with the held wire13 AND wire29 value.
        state.wire162 = state.wire171 | state.wire29;

        state.wire126 = state.wire13 & ~state.wire162;

        state.wire164 = state.wire126 ^ state.wire164;

        state.wire90 = state.wire164 ^ state.wire90;

        state.wire90 = state.wire60 & ~state.wire90;

        state.wire142 = state.wire162 ^ state.wire142;

        state.wire142 = state.wire5 & ~state.wire142;

        state.wire162 ^= state.wire13;

        state.wire162 = state.wire5 & ~state.wire162;

        // wire164 = wire29 AND NOT wire171, and wire65 = wire29 AND NOT wire164, which is wire29
        // AND wire171. For wire29 = 1100 and wire171 = 1010, wire164 = 0100 and wire65 = 1000.
        state.wire164 = state.wire29 & ~state.wire171;

        state.wire65 = state.wire29 & ~state.wire164;

        state.wire84 = state.wire65 ^ state.wire84;

        state.wire94 = state.wire13 & state.wire164;

        state.wire164 = state.wire164 ^ state.wire13;

        state.wire66 = state.wire164 & ~state.wire5;

        state.wire66 = state.wire21 & ~state.wire66;

        state.wire150 = state.wire164 ^ state.wire150;

        state.wire164 = state.wire164 & ~state.wire5;

        state.wire164 = state.wire126 ^ state.wire164;

        state.wire164 = state.wire21 & state.wire164;

        // wire55 = wire171 XOR (wire13 AND wire171) is wire171 AND NOT wire13. wire96 and wire131
        // are reused for wire171 XOR wire29 XOR wire13, masked by wire5, and wire131 ends as the
        // wire41 built above XOR that.
        state.wire55 = state.wire13 & state.wire171;

        state.wire55 = state.wire171 ^ state.wire55;

        state.wire96 = state.wire171 ^ state.wire29;

        state.wire131 = state.wire96 ^ state.wire13;

        state.wire131 = state.wire131 & state.wire5;

        state.wire131 = state.wire41 ^ state.wire131;

    }

}
