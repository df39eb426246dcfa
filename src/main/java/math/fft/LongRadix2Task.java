/*
 * Long-indexed counterpart of the float radix-2 task. It runs the same schedule over
 * ComplexFloatArray storage with long offsets: it shrinks the block from step to at most 512 while
 * stepping the tail, combines the final block with split 0, and then walks the earlier blocks
 * backward.
 */
package math.fft;

import arrays.ComplexFloatArray;

public final class LongRadix2Task implements Runnable {
    public final ComplexFloatArray real;
    public final ComplexFloatArray imag;
    public final long from;
    public final long count;
    public final long step;
    public final long size;


    public LongRadix2Task(long from, long count, long step, long size,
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
        long blockCount = 1L;
        long blockSize = this.step;
        // Shrink the block until it fits the final pass.
        while (blockSize > 512L) {
            // quarter is taken before blockSize is replaced, so the step below uses the new size
            // for both length and position; for example, 2048 becomes 512, placed at end - 512.
            long quarter = blockSize >> 2;
            blockCount <<= 2;
            blockSize = quarter;
            FftKernel.radix2Step(blockSize, end - quarter, this.size - quarter, this.real, this.imag);
        }
        FftKernel.combinePass(blockSize, 0L, end - blockSize, this.size, this.real, this.imag);
        // Starts at half the number of sub-blocks produced by the shrinking loop; when no
        // shrinking happened, blockCount stays 1 and index starts at 0.
        long index = blockCount >> 1;
        long offset = this.from - blockSize;
        // If count is not larger than blockSize, this loop never runs and only the final block is
        // processed.
        for (long remaining = this.count - blockSize; remaining > 0L; remaining -= blockSize) {
            index += 1L;
            long split = FftKernel.transformBlock(blockSize, remaining, index, this.from, this.size, this.real, this.imag);
            FftKernel.combinePass(blockSize, split, offset + remaining, this.size, this.real, this.imag);
        }
    }
}
