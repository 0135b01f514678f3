package calsalio.graphic3d;

public interface BGCamera {
}
