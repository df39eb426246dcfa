package fft

/** The PCM ring and FFT feeder under the package the encode session imports it from. */
typealias FftBuffer = app.media.FftBuffer
