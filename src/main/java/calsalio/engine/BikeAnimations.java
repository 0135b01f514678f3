package calsalio.engine;

/**
 * Type of ObjectsCache.bikeAnims, which nothing fills.
 */
public class BikeAnimations
{
}
