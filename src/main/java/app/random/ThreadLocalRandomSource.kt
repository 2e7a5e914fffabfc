/*
 * Supplies the calling thread's ThreadLocalRandom as this source's Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
