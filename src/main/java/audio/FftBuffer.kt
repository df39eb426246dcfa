package audio

/** The PCM ring and FFT feeder under the package the H.264 encoder imports it from. */
typealias FftBuffer = app.media.FftBuffer
