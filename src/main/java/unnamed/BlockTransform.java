package unnamed;

/**
 * One fixed step over a block: reads input and writes output (or, for the bitsliced networks, works
 * on the state it was built with).
 */
interface BlockTransform {
    /**
     * Returns nothing; results land in output or in the state.
     */
    void transform(byte[] input, byte[] output);
}
