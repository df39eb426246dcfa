/*
 * Runnable that applies FftKernel radix-4 steps in place to the slice [from, from+count) of the
 * real and imag arrays. It first reduces the block size from step to at most 512, then combines
 * the last block, then processes each earlier block in turn back toward from.
 */
package math.fft;

public final class FloatRadix4Task implements Runnable {
    public final float[] real;
    public final float[] imag;
    public final int from;
    public final int count;
    public final int step;
    public final int size;

    public FloatRadix4Task(int from, int count, int step, int size, float[] real, float[] imag) {
        this.from = from;
        this.count = count;
        this.step = step;
        this.real = real;
        this.imag = imag;
        this.size = size;
    }


    @Override
    public final void run() {
        int end = this.from + this.count;
        int blockSize = this.step;
        // Shrink the block until it fits the final pass.
        while (blockSize > 512) {
            blockSize >>= 2;
            // The twiddle offset is size minus half the new block; with size 8192 and step 2048,
            // the block becomes 512 and the offset 7936.
            int twiddleOffset = this.size - (blockSize >> 1);
            FftKernel.radix4Step(this.real, blockSize, this.imag, end - blockSize, twiddleOffset);
        }
        // The final block is combined with split 1, while earlier blocks use the split that
        // transformBlock returns.
        FftKernel.combinePass(blockSize, 1, end - blockSize, this.size, this.real, this.imag);
        int offset = this.from - blockSize;
        // Because the index is incremented before use, earlier blocks are numbered from 1 upward.
        int index = 0;
        int remaining = this.count - blockSize;
        // Each round handles the block that starts at from - blockSize + remaining, moving back
        // toward from until remaining reaches zero.
        while (remaining > 0) {
            index++;
            int split = FftKernel.transformBlock(blockSize, remaining, index, this.from, this.size, this.real, this.imag);
            FftKernel.combinePass(blockSize, split, offset + remaining, this.size, this.real, this.imag);
            remaining -= blockSize;
        }
    }
}
