package calsalio.graphic3d;

public interface BGRenderable {
}
