// The quad in pixels, moved by the row-major matrices that TransformBuffers uploads as they are.
attribute vec2 rect;
attribute vec2 texUV;
uniform mat4 scaleM4;
uniform mat4 translateM4;
uniform mat4 rotateM4;
uniform mat4 projectionM4;
uniform float zPos;
varying vec2 uv;

void main() {
    vec4 position = vec4(rect, 0.0, 1.0) * scaleM4 * rotateM4 * translateM4;
    position.z += zPos;
    gl_Position = position * projectionM4;
    uv = texUV;
}
