/*
 * Packs many unrelated two-argument functions into one class, chosen by caseIndex in a single
 * when. Cases 0 to 5 flatten text-style objects into plain values or lists, sending nested values
 * through resolve with a matching saver and the given Scope. Later cases build string keys, read
 * characters, fold over StateOwner elements, and, in case 22, copy a SaveableRegistry's entries
 * into its restored map. Each case casts its arguments directly, so a wrong argument type throws
 * ClassCastException.
 */
package app.geometry

import app.collection.SlotMap
import app.context.Handler
import app.context.StateOwner
import app.core.CoreItem
import app.filter.Emission
import app.graphics.ColorValue
import app.http.HttpMethod
import app.mapper.MovieMapper
import app.model.Movie
import app.saver.RegistryEntry
import app.saver.SaveableRegistry
import app.saver.Scope
import app.state.StateHolder
import app.style.AlignmentValue
import app.style.DirectionValue
import app.style.HyphensValue
import app.style.LineBreakValue
import app.style.LinearityValue
import app.style.MotionSpec
import app.threading.Accumulator
import app.threading.TryFinallyHolder
import app.unit.UnitValue

class ProjectionFunction(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                var scope = p1 as Scope
                var paragraph = p2 as ParagraphSpec
                // Builds nine entries in a fixed order. Alignment, direction and hyphens are only
                // wrapped, while the other six go through resolve, each with its own saver.
                return MovieMapper.listOf(
                    AlignmentValue(paragraph.alignment),
                    DirectionValue(paragraph.direction),
                    resolve(UnitValue(paragraph.lineHeight), unitValueSaver, scope),
                    resolve(paragraph.indent, indentSaver, scope),
                    resolve(paragraph.platformStyle, platformStyleSaver, scope),
                    resolve(paragraph.lineHeightStyle, lineHeightStyleSaver, scope),
                    resolve(LineBreakValue(paragraph.lineBreak), lineBreakSaver, scope),
                    HyphensValue(paragraph.hyphens),
                    resolve(paragraph.motion, motionSaver, scope)
                )
            }
            1 -> {
                var scope2 = p1 as Scope
                var entity = p2 as SpanAttributes
                // Builds fourteen entries. fontStyle, fontSynthesis and fontFeatureSettings are
                // stored as they are, and the sixth entry is always the literal -1.
                return MovieMapper.listOf(
                    resolve(ColorValue(entity.foreground.color()), colorValueSaver, scope2),
                    resolve(UnitValue(entity.fontSize), unitValueSaver, scope2),
                    resolve(entity.fontWeight, fontWeightSaver, scope2),
                    entity.fontStyle,
                    entity.fontSynthesis,
                    -1,
                    entity.fontFeatureSettings,
                    resolve(UnitValue(entity.letterSpacing), unitValueSaver, scope2),
                    resolve(entity.baselineShift, baselineShiftSaver, scope2),
                    resolve(entity.transform, transformSaver, scope2),
                    resolve(entity.locales, localeSaver, scope2),
                    resolve(ColorValue(entity.background), colorValueSaver, scope2),
                    resolve(entity.decoration, decorationSaver, scope2),
                    resolve(entity.shadow, shadowSaver, scope2)
                )
            }
            2 -> {
                val scope3: Scope = (p1 as Scope)
                val entity2: LinkStyles = p2 as LinkStyles
                // The default, focused, hovered and pressed styles all go through
                // spanAttributesSaver.
                return MovieMapper.listOf(
                    resolve(entity2.style, spanAttributesSaver, scope3),
                    resolve(entity2.focusedStyle, spanAttributesSaver, scope3),
                    resolve(entity2.hoveredStyle, spanAttributesSaver, scope3),
                    resolve(entity2.pressedStyle, spanAttributesSaver, scope3)
                )
            }
            3 -> {
                val scope4: Scope = (p1 as Scope)
                // The scope is unused, and every call returns the enabled flag followed by a new
                // JoinState.
                return MovieMapper.listOf(
                    (p2 as ToggleState).enabled,
                    JoinState()
                )
            }
            4 -> {
                var scope5 = p1 as Scope
                // Returns the raw value held inside the LineBreakValue.
                return (p2 as LineBreakValue).value
            }
            5 -> {
                val scope6: Scope = (p1 as Scope)
                val entity3: MotionSpec = p2 as MotionSpec
                // linearity is wrapped in LinearityValue, while subpixel is stored raw.
                return MovieMapper.listOf(
                    LinearityValue(entity3.linearity),
                    entity3.subpixel
                )
            }
            6 -> {
                // For p1 = 3 the result is "3 _", and p2 is ignored.
                return "${(p1 as Int)} _"
            }
            7 -> {
                return (p2 as Movie).id
            }
            8 -> {
                return (p2 as Emission).name
            }
            9 -> {
                var i = p1 as Int
                var movie = p2 as Movie
                // Movie id 42, title Up and index 3 give 42_Up_3.
                return "" + movie.id + '_' + movie.title + '_' + i
            }
            10 -> {
                // Returns p1 unchanged, but throws if it is not a Boolean.
                return p1 as Boolean
            }
            11 -> {
                // Cases 11 and 12 are identical, and both combine the Handler with the StateOwner
                // through plus.
                return (p1 as Handler).plus(p2 as StateOwner)
            }
            12 -> {
                return (p1 as Handler).plus(p2 as StateOwner)
            }
            13 -> {
                // Reads the character at index p2 of the CoreItem's string value, and an index
                // outside the string throws.
                return (((p1 as CoreItem).value as String).get((p2 as Int).toInt()))
            }
            14 -> {
                return false
            }
            15 -> {
                val char: Char = p1 as Char
                // Only the plain space matches, so tabs and newlines give false.
                return char == ' '
            }
            16 -> {
                return ((p1 as CharSequence).get((p2 as Int).toInt()))
            }
            17 -> {
                return ((p1 as HttpMethod).text.get((p2 as Int).toInt()))
            }
            18 -> {
                return (p1 as Int) + 1
            }
            19 -> {
                // Counts holders in a fold, and an element that is not a TryFinallyHolder leaves
                // the accumulator as it is. For a holder, a missing or non-Int p1 counts as 1 and
                // gives 2, p1 = 2 gives 3, and p1 = 0 returns the holder itself instead of a
                // number.
                var result = p1
                val element = p2 as StateOwner
                if (element is TryFinallyHolder) {
                    val count = p1 as? Int
                    val current = if (count != null) count.toInt() else 1
                    result = if (current == 0) element else Integer.valueOf(current + 1)
                }
                return result
            }
            20 -> {
                val found = p1 as TryFinallyHolder?
                val element = p2 as StateOwner
                // Keeps the first holder found, so once p1 is non-null later elements are ignored.
                return if (found != null) found else if (element is TryFinallyHolder) element else null
            }
            21 -> {
                val state: Accumulator = (p1 as Accumulator)
                val element: StateOwner = p2 as StateOwner
                if (element is TryFinallyHolder) {
                    // Stores the context update and the holder at the same index, then advances
                    // index by one. values and elements must have room for every holder folded in.
                    val updated = element.updateContext(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = updated
                    val elements = state.elements
                    state.index = index + 1
                    elements[index] = element
                }
                return state
            }
            22 -> {
                val registry = p2 as SaveableRegistry
                val restored = registry.restored
                val holders: SlotMap = registry.holders
                // keys, values and metadata are parallel: metadata entry g covers slots 8g to 8g+7
                // of keys and values.
                val keys = holders.keys
                val values = holders.values
                val metadata = holders.metadata
                val lastIndex = metadata.size - 2
                // Walk every occupied slot and store its non-empty saved map under its key
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Groups that fail this mask test are passed over without reading any
                        // slot.
                        if ((((slots.inv() shl 7) and slots) and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 before the last group and 7 on it. With lastIndex = 1,
                            // group 0 gives inv(-1) = 0, shifted to 0, so 8; group 1 gives inv(0)
                            // = -1, shifted to 1, so 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // Only slots whose low metadata byte is below 128 are saved, and
                                // the shift by 8 after each slot brings the next slot's byte down.
                                if ((0xFFL and slots) < 128L) {
                                    // For group 1, slot 2 this gives index 10.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val saved = (values[index] as RegistryEntry).saveAll()
                                    // An empty saveAll result removes any earlier entry for the
                                    // key instead of storing an empty map.
                                    if (saved.isEmpty()) {
                                        restored.remove(key)
                                    } else {
                                        restored.put(key, saved)
                                    }
                                }
                                slots = slots shr 8
                            }
                            // A count below 8 occurs only on the last group, so the loop ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // The caller gets null instead of an empty map when nothing is stored.
                return if (restored.isEmpty()) null else restored
            }
            23 -> {
                // Ignores p1 and returns p2 as given.
                return p2
            }
            else -> {
                // This branch is reached by every caseIndex not listed above.
                return (p2 as StateHolder).source.read()
            }
        }
    }
}
