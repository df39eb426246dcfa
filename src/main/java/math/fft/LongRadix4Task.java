/*
 * Long-indexed counterpart of the float radix-4 task, working on ComplexFloatArray storage. It
 * quarters the block from step until it is at most 512, applying a radix-4 step to the tail each
 * time. It then combines the final block with split 1 and processes the earlier blocks back toward
 * from.
 */
package math.fft;

import arrays.ComplexFloatArray;

public final class LongRadix4Task implements Runnable {
    public final ComplexFloatArray real;
    public final ComplexFloatArray imag;
    public final long from;
    public final long count;
    public final long step;
    public final long size;

    public LongRadix4Task(long from, long count, long step, long size,
                          ComplexFloatArray real, ComplexFloatArray imag) {
        this.from = from;
        this.count = count;
        this.step = step;
        this.real = real;
        this.imag = imag;
        this.size = size;
    }


    @Override
    public final void run() {
        long end = this.from + this.count;
        long blockSize = this.step;
        // Shrink the block until it fits the final pass.
        while (blockSize > 512L) {
            long quarter = blockSize >> 2;
            // An eighth of the old block equals half of the new one, which matches the float
            // version's size - blockSize/2 offset; 4096 gives a quarter of 1024 and an eighth of
            // 512.
            long eighth = blockSize >> 3;
            blockSize = quarter;
            long twiddleOffset = this.size - eighth;
            FftKernel.radix4Step(quarter, end - quarter, twiddleOffset, this.real, this.imag);
        }
        // The first combine covers [end - blockSize, end), the block the shrinking loop left at
        // the tail.
        FftKernel.combinePass(blockSize, 1L, end - blockSize, this.size, this.real, this.imag);
        long offset = this.from - blockSize;
        long index = 0L;
        // index counts the earlier blocks from 1; when count equals blockSize, none remain and the
        // loop is skipped.
        for (long remaining = this.count - blockSize; remaining > 0L; remaining -= blockSize) {
            index += 1L;
            long split = FftKernel.transformBlock(blockSize, remaining, index, this.from, this.size, this.real, this.imag);
            FftKernel.combinePass(blockSize, split, offset + remaining, this.size, this.real, this.imag);
        }
    }
}
