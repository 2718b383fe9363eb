// Stands in for eightbitlab.com.blurview.BlurAlgorithm (BlurView library; no registry serves it).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
