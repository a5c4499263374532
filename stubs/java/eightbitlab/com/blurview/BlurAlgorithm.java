/*
 * Stand-in for BlurView's (eightbitlab) blur algorithm type, which no registry serves here.
 */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
