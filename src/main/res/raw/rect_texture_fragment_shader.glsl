// The premultiplied texel, box-blurred when uBlurSize (pixels) is above 0, then through the colour
// matrix.
precision mediump float;
uniform sampler2D tex;
uniform mat4 colorMatrix;
uniform vec4 colorOffset;
uniform float uBlurSize;
uniform vec2 uBlurTexSize;
varying vec2 uv;

vec4 texel(vec2 at) {
    if (uBlurSize <= 0.0) return texture2D(tex, at);
    vec2 step = vec2(uBlurSize) / uBlurTexSize;
    vec4 sum = vec4(0.0);
    for (int x = -1; x <= 1; x++) {
        for (int y = -1; y <= 1; y++) {
            sum += texture2D(tex, at + vec2(float(x), float(y)) * step);
        }
    }
    return sum / 9.0;
}

void main() {
    gl_FragColor = texel(uv) * colorMatrix + colorOffset;
}
