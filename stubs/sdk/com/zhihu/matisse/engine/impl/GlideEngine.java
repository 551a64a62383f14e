// Stand-in for the Matisse image picker (no registry serves it): the thumbnail loader option.
// The system picker draws its own thumbnails, so this holds nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
