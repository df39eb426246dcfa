// The spectrum drawn flat (bars along x, their base at the bottom) wrapped around the centre:
// the angle from the top, clockwise, reads x; the distance from the centre reads y. Type 0
// (Circular1) grows the bars outwards from the centre, type 1 (Circular2) inwards from the edge.
precision mediump float;
uniform sampler2D tex;
uniform mat4 colorMatrix;
uniform vec4 colorOffset;
uniform float uBlurSize;
uniform vec2 uBlurTexSize;
uniform int type;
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
    vec2 d = uv - vec2(0.5);
    float radius = length(d) * 2.0;
    if (radius > 1.0) discard;
    float angle = fract(atan(d.x, -d.y) / 6.2831853);
    float y = type == 0 ? 1.0 - radius : radius;
    gl_FragColor = texel(vec2(angle, y)) * colorMatrix + colorOffset;
}
