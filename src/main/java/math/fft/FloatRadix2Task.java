/*
 * Runnable that transforms the slice [from, from+count) of the real and imag arrays in place with
 * FftKernel radix-2 steps. It first shrinks the block from step down to 512 or less, working on
 * the tail block. It then combines that final block and walks the earlier blocks back toward from.
 */
package math.fft;

public final class FloatRadix2Task implements Runnable {
    public final float[] real;
    public final float[] imag;
    public final int from;
    public final int count;
    public final int step;
    public final int size;

    public FloatRadix2Task(int from, int count, int step, int size, float[] real, float[] imag) {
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
        int blockCount = 1;
        int blockSize = this.step;
        // Shrink the block until it fits the final pass.
        while (blockSize > 512) {
            // Each round quarters the block and multiplies blockCount by four; a step of 4096
            // gives 1024 and then 256, leaving blockCount at 16.
            blockSize >>= 2;
            blockCount <<= 2;
            FftKernel.radix2Step(this.real, blockSize, this.imag, end - blockSize, this.size - blockSize);
        }
        FftKernel.combinePass(blockSize, 0, end - blockSize, this.size, this.real, this.imag);
        // The per-block index starts at half of blockCount, which is 8 in that case.
        int index = blockCount >> 1;
        int offset = this.from - blockSize;
        int remaining = this.count - blockSize;
        // Walks the earlier blocks from the back: with from 0, count 1024 and blockSize 256, the
        // passes start at 512, then 256, then 0.
        while (remaining > 0) {
            index++;
            int split = FftKernel.transformBlock(blockSize, remaining, index, this.from, this.size, this.real, this.imag);
            FftKernel.combinePass(blockSize, split, offset + remaining, this.size, this.real, this.imag);
            remaining -= blockSize;
        }
    }
}
