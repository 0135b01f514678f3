/*
 * One smoke billboard belonging to a Smoke emitter. initialize copies the start transform, then
 * offsets and scales it with random spread and picks a random mass. update counts down
 * emiter.lifeTime, grows the billboard and lifts it by its mass. draw renders at the matrix's
 * translation with fixed alpha.
 */
package calsalio.engine;

import calsalio.graphic3d.CGBillboard;
import calsalio.graphic3d.MatrixF44;

import java.util.Random;

/**
 * Single smoke billboard (particle)<br>
 * initialize(), update(), isAlive
 */

public class Particle {
	private static final float PARTICLE_MASS = 0.2f;
	private static final float PARTICLE_MASS_SPREAD = 0.2f;

	private static final float PARTICLE_START_SCALE = 0.6f;
	private static final float PARTICLE_SPREAD = 0.4f;
	private static Random rnd = new Random();
	public boolean isAlive = false;

	private Smoke emiter = null;

	private MatrixF44 startTransform = new MatrixF44();

	private float timeToDeath = 0;

	private float mass = 0;

	 
	float alphaFactor = 0.5f;

	public Particle(Smoke emiter) {
		this.emiter = emiter;
		alphaFactor = 0.5f;
	}

	public void draw() {
		// Matrix element 0 goes to Create, and elements 12 to 14 (the translation) are the
		// billboard's position.
		CGBillboard.Create(startTransform.get()[0]);
		CGBillboard.Render(emiter.getTexture(),
				startTransform.get()[12],startTransform.get()[13],startTransform.get()[14], // position
				1, 1, 1, alphaFactor); // colors
	}

	public void initialize(MatrixF44 startTransform) {
		isAlive = true;

		this.startTransform.set(startTransform);

		// Spread is uniform in [-0.2, 0.2), so the start scale lies between 0.4 and 0.8.
		float spread = rnd.nextFloat()
				* (PARTICLE_SPREAD) - PARTICLE_SPREAD/2;

		this.startTransform.postTranslate(0.3f, 0.05f, 0);
		this.startTransform.postScale(PARTICLE_START_SCALE + spread,
				PARTICLE_START_SCALE + spread, PARTICLE_START_SCALE + spread);

		// Mass is uniform in [0.1, 0.3).
		mass = (rnd.nextFloat() * PARTICLE_MASS_SPREAD)
				- PARTICLE_MASS_SPREAD / 2 + PARTICLE_MASS;

		timeToDeath = emiter.lifeTime;

	}

	public void update(float timeInterval) {
		timeToDeath -= timeInterval;

		if (timeToDeath < 0) {
			// The transform is still updated on this call, so callers must check isAlive
			// themselves.
			isAlive = false;
		}

		float ratio = timeToDeath / emiter.lifeTime;

		// Growth is per call, not per time: ten updates multiply the scale by 1.2^10, about 6.2.
		this.startTransform.postScale(1.2f, 1.2f, 1.2f);
		this.startTransform.postTranslate(0, mass * timeInterval * 10, 0);
	}
}
