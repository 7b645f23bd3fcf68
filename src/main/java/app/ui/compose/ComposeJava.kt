/*
 * Lets Java code reach Jetpack Compose, Material 3 and Navigation APIs through plain top-level
 * functions, gathered in one class named ComposeJava and allowed to use experimental APIs by the
 * file-level OptIn. Functions whose names end in Default take the arguments in declaration order,
 * then an Int mask and a marker that is never read. When bit i of the mask is set, parameter i
 * counts as omitted and the value written in that function replaces it; counting starts at 0 after
 * any receiver passed first, such as a Modifier. Other functions return constants, box or unbox
 * value classes, read ColorScheme slots, or forward to composables.
 */
@file:JvmName("ComposeJava")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// Java-callable forms of mangled or synthetic Compose members, each with the JVM member's parameter list.

private fun Int.bit(i: Int) = this and (1 shl i) != 0

/**
 * Dp is a value class over Float, so Java sees only the float. This wraps the number as Dp and
 * reads it back, returning it unchanged: dp(16f) gives 16f.
 */
fun dp(value: Float): Float = Dp(value).value


/**
 * Wraps a Composer in the Updater value class, typed over Any? so one form serves any node; as a
 * non-null value-class return, Java receives it in its underlying Composer form.
 */
fun updater(composer: Composer): Updater<Any?> = Updater(composer)

/**
 * Runs block on the node with value through Updater.set, which applies it when the node is being
 * inserted or when value differs from the one remembered at that slot. Like the other JvmName
 * annotations on functions taking value classes, this keeps a plain name that Java can call.
 */
@JvmName("updaterSet")
fun <N, T> updaterSet(updater: Updater<N>, value: T, block: N.(T) -> Unit) = updater.set(value, block)

/**
 * Wraps the composer in SkippableUpdater; Java again receives the non-null result in its
 * underlying Composer form.
 */
fun skippableUpdater(composer: Composer): SkippableUpdater<Any?> = SkippableUpdater(composer)

// Returned as Any, so that the value class is boxed: a SkippableUpdater? over Composer stays unboxed
@JvmName("skippableUpdaterBox")
fun skippableUpdaterBox(updater: SkippableUpdater<Any?>): Any = updater

/**
 * Padding on four sides, each given separately in dp; from Java every Dp argument is passed as a
 * float.
 */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start, top, end, bottom)

/**
 * Bits 0 to 3 stand for start, top, end and bottom, and a set bit gives that side 0.dp. For
 * example, mask 5 (bits 0 and 2) with all four sides at 8 pads top and bottom by 8 and leaves
 * start and end at 0.
 */
@JvmName("paddingDefault")
fun paddingDefault(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?): Modifier =
    modifier.padding(
        if (mask.bit(0)) 0.dp else start, if (mask.bit(1)) 0.dp else top,
        if (mask.bit(2)) 0.dp else end, if (mask.bit(3)) 0.dp else bottom,
    )

/**
 * The same inset on all four sides.
 */
@JvmName("paddingAll")
fun paddingAll(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * Bit 0 zeroes horizontal and bit 1 zeroes vertical. Mask 2 with horizontal 12 gives 12.dp at
 * start and end and no vertical padding.
 */
@JvmName("paddingSymmetricDefault")
fun paddingSymmetricDefault(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): Modifier =
    modifier.padding(if (mask.bit(0)) 0.dp else horizontal, if (mask.bit(1)) 0.dp else vertical)

/**
 * PaddingValues with the same inset on all four sides.
 */
@JvmName("paddingValuesAll")
fun paddingValuesAll(all: Dp): PaddingValues = PaddingValues(all)

/**
 * The horizontal inset applies to start and end, the vertical inset to top and bottom.
 */
@JvmName("paddingValues")
fun paddingValues(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)

/**
 * Follows the same bit rule as paddingSymmetricDefault: bit 0 zeroes horizontal and bit 1 zeroes
 * vertical.
 */
@JvmName("paddingValuesDefault")
fun paddingValuesDefault(horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): PaddingValues =
    PaddingValues(if (mask.bit(0)) 0.dp else horizontal, if (mask.bit(1)) 0.dp else vertical)

/**
 * A set bit 0 means fraction was omitted, and 1f (the full width) is used. Otherwise the passed
 * fraction goes through, so 0.5f fills half.
 */
fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask.bit(0)) 1f else fraction)

/**
 * The height counterpart: a set bit 0 uses 1f.
 */
fun fillMaxHeightDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxHeight(if (mask.bit(0)) 1f else fraction)

/**
 * Covers both axes: a set bit 0 uses 1f, so mask 1 fills the whole space whatever fraction holds.
 */
fun fillMaxSizeDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask.bit(0)) 1f else fraction)

/**
 * A fixed width and height in dp, applied together.
 */
@JvmName("size")
fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

/**
 * An arrangement that puts the given space between adjacent children. The returned type serves
 * both rows and columns, and spacing at the end of this file reads the gap back as a float.
 */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/**
 * color is bit 0 and is never defaulted. A set bit 1 draws with RectangleShape; when bit 1 is
 * clear, shape must be non-null, because shape!! throws NullPointerException on null.
 */
@JvmName("backgroundDefault")
fun backgroundDefault(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(color, if (mask.bit(1)) RectangleShape else shape!!)

/**
 * Bits 0 to 2 cover enabled, onClickLabel and role, defaulting to true, null and null; onClick is
 * always passed through. Mask 7 therefore gives a plain enabled click with no label and no role.
 */
@JvmName("clickableDefault")
fun clickableDefault(
    modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?,
): Modifier = modifier.clickable(
    if (mask.bit(0)) true else enabled, if (mask.bit(1)) null else onClickLabel, if (mask.bit(2)) null else role, onClick,
)

/**
 * state is bit 0 and is always used. Bits 1 to 3 default enabled to true, flingBehavior to null
 * and reverseScrolling to false, so mask 14 scrolls normally from the top with the standard fling.
 */
fun verticalScrollDefault(
    modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean,
    mask: Int, marker: Any?,
): Modifier = modifier.verticalScroll(
    state, if (mask.bit(1)) true else enabled, if (mask.bit(2)) null else flingBehavior,
    if (mask.bit(3)) false else reverseScrolling,
)

/**
 * selected (bit 0) and onClick are always used. Bit 1 defaults enabled to true and bit 2 defaults
 * role to null, so a role from roleRadioButton takes effect only when bit 2 is clear.
 */
@JvmName("selectableDefault")
fun selectableDefault(
    modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?,
): Modifier = modifier.selectable(selected, if (mask.bit(1)) true else enabled, if (mask.bit(2)) null else role, onClick)

/**
 * All four corners are rounded by the same radius.
 */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/**
 * Bits 0 to 3 match topStart, topEnd, bottomEnd and bottomStart, and a set bit leaves that corner
 * square at 0.dp. Mask 12 with 16 for every corner rounds only the two top corners.
 */
@JvmName("roundedCornerShapeDefault")
fun roundedCornerShapeDefault(
    topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, mask: Int, marker: Any?,
): RoundedCornerShape = RoundedCornerShape(
    if (mask.bit(0)) 0.dp else topStart, if (mask.bit(1)) 0.dp else topEnd,
    if (mask.bit(2)) 0.dp else bottomEnd, if (mask.bit(3)) 0.dp else bottomStart,
)

/**
 * Adds one item to a lazy list. A set bit 0 drops the key and a set bit 1 drops contentType, each
 * to null; with both set, the item has no explicit key.
 */
fun itemDefault(
    scope: LazyListScope, key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int, marker: Any?,
) = scope.item(if (mask.bit(0)) null else key, if (mask.bit(1)) null else contentType, content)

/**
 * Applies the same rule to a sticky header, which is one of the experimental foundation APIs the
 * file-level OptIn allows.
 */
fun stickyHeaderDefault(
    scope: LazyListScope, key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int, marker: Any?,
) = scope.stickyHeader(if (mask.bit(0)) null else key, if (mask.bit(1)) null else contentType, content)

/**
 * Bits 0 to 4 default capitalization to None, autoCorrect to true, keyboardType to Text, imeAction
 * to Default and platformImeOptions to null. Mask 19 (bits 0, 1 and 4) with keyboardTypeEmail()
 * and imeActionDone() keeps those two values and defaults the rest.
 */
@JvmName("keyboardOptions")
fun keyboardOptions(
    capitalization: KeyboardCapitalization, autoCorrect: Boolean, keyboardType: KeyboardType, imeAction: ImeAction,
    platformImeOptions: PlatformImeOptions?, mask: Int, marker: Any?,
): KeyboardOptions = KeyboardOptions(
    if (mask.bit(0)) KeyboardCapitalization.None else capitalization, if (mask.bit(1)) true else autoCorrect,
    if (mask.bit(2)) KeyboardType.Text else keyboardType, if (mask.bit(3)) ImeAction.Default else imeAction,
    if (mask.bit(4)) null else platformImeOptions,
)

/**
 * Six optional handlers, with bits 0 to 5 in the order Done, Go, Next, Previous, Search, Send; a
 * set bit makes that action null. Mask 62 sets bits 1 to 5 and so keeps only onDone.
 */
fun keyboardActions(
    onDone: (KeyboardActionScope.() -> Unit)?, onGo: (KeyboardActionScope.() -> Unit)?,
    onNext: (KeyboardActionScope.() -> Unit)?, onPrevious: (KeyboardActionScope.() -> Unit)?,
    onSearch: (KeyboardActionScope.() -> Unit)?, onSend: (KeyboardActionScope.() -> Unit)?, mask: Int, marker: Any?,
): KeyboardActions = KeyboardActions(
    if (mask.bit(0)) null else onDone, if (mask.bit(1)) null else onGo, if (mask.bit(2)) null else onNext,
    if (mask.bit(3)) null else onPrevious, if (mask.bit(4)) null else onSearch, if (mask.bit(5)) null else onSend,
)

/**
 * The handle and background colours go straight into TextSelectionColors, and marker is not read.
 */
@JvmName("textSelectionColors")
fun textSelectionColors(handleColor: Color, backgroundColor: Color, marker: Any?): TextSelectionColors =
    TextSelectionColors(handleColor, backgroundColor)

/**
 * Builds a brush that paints the single colour value; marker is not read.
 */
@JvmName("solidColor")
fun solidColor(value: Color, marker: Any?): SolidColor = SolidColor(value)

/** `TextStyle.copy-p1EtxEg$default`: a set bit keeps the style's own value, as `copy` does. */
@JvmName("textStyleCopyDefault")
fun textStyleCopyDefault(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Color, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?,
    mask: Int, marker: Any?,
): TextStyle = style.copy(
    if (mask.bit(0)) style.color else color,
    if (mask.bit(1)) style.fontSize else fontSize,
    if (mask.bit(2)) style.fontWeight else fontWeight,
    if (mask.bit(3)) style.fontStyle else fontStyle,
    if (mask.bit(4)) style.fontSynthesis else fontSynthesis,
    if (mask.bit(5)) style.fontFamily else fontFamily,
    if (mask.bit(6)) style.fontFeatureSettings else fontFeatureSettings,
    if (mask.bit(7)) style.letterSpacing else letterSpacing,
    if (mask.bit(8)) style.baselineShift else baselineShift,
    if (mask.bit(9)) style.textGeometricTransform else textGeometricTransform,
    if (mask.bit(10)) style.localeList else localeList,
    if (mask.bit(11)) style.background else background,
    if (mask.bit(12)) style.textDecoration else textDecoration,
    if (mask.bit(13)) style.shadow else shadow,
    if (mask.bit(14)) style.drawStyle else drawStyle,
    if (mask.bit(15)) style.textAlign else textAlign,
    if (mask.bit(16)) style.textDirection else textDirection,
    if (mask.bit(17)) style.lineHeight else lineHeight,
    if (mask.bit(18)) style.textIndent else textIndent,
    if (mask.bit(19)) style.platformStyle else platformStyle,
    if (mask.bit(20)) style.lineHeightStyle else lineHeightStyle,
    if (mask.bit(21)) style.lineBreak else lineBreak,
    if (mask.bit(22)) style.hyphens else hyphens,
    if (mask.bit(23)) style.textMotion else textMotion,
)

/**
 * text is bit 0 and is always used. A set bit 1 or 2 replaces the span or paragraph styles with an
 * empty list; a clear bit needs a non-null list, because !! throws NullPointerException on null.
 */
fun annotatedString(
    text: String, spanStyles: List<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>?,
    paragraphStyles: List<AnnotatedString.Range<androidx.compose.ui.text.ParagraphStyle>>?, mask: Int, marker: Any?,
): AnnotatedString = AnnotatedString(
    text, if (mask.bit(1)) emptyList() else spanStyles!!, if (mask.bit(2)) emptyList() else paragraphStyles!!,
)

/** `SpanStyle(…, mask, DefaultConstructorMarker)`: a set bit takes the constructor's default. */
@JvmName("spanStyleDefault")
fun spanStyleDefault(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, platformStyle: androidx.compose.ui.text.PlatformSpanStyle?,
    drawStyle: DrawStyle?, mask: Int, marker: Any?,
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle().let { d ->
    androidx.compose.ui.text.SpanStyle(
        if (mask.bit(0)) d.color else color, if (mask.bit(1)) d.fontSize else fontSize,
        if (mask.bit(2)) d.fontWeight else fontWeight, if (mask.bit(3)) d.fontStyle else fontStyle,
        if (mask.bit(4)) d.fontSynthesis else fontSynthesis, if (mask.bit(5)) d.fontFamily else fontFamily,
        if (mask.bit(6)) d.fontFeatureSettings else fontFeatureSettings, if (mask.bit(7)) d.letterSpacing else letterSpacing,
        if (mask.bit(8)) d.baselineShift else baselineShift,
        if (mask.bit(9)) d.textGeometricTransform else textGeometricTransform,
        if (mask.bit(10)) d.localeList else localeList, if (mask.bit(11)) d.background else background,
        if (mask.bit(12)) d.textDecoration else textDecoration, if (mask.bit(13)) d.shadow else shadow,
        if (mask.bit(14)) d.platformStyle else platformStyle, if (mask.bit(15)) d.drawStyle else drawStyle,
    )
}

/**
 * Returns Color.Unspecified, the value that the colour parameters of the composable wrappers below
 * take when no colour is given.
 */
fun colorUnspecified(): Color = Color.Unspecified

/**
 * The nullable return type makes Kotlin box the value into a Color object, for Java call sites
 * that need the object form instead of the underlying number.
 */
@JvmName("colorBox")
fun colorBox(value: Color): Color? = value

/**
 * TextAlign.Center for Java. TextJ takes textAlign as TextAlign?, so the value goes through
 * textAlignBox first.
 */
fun textAlignCenter(): TextAlign = TextAlign.Center

/**
 * Boxes a TextAlign into the nullable form that TextJ's textAlign parameter takes.
 */
@JvmName("textAlignBox")
fun textAlignBox(value: TextAlign): TextAlign? = value

/**
 * TextOverflow.Ellipsis for TextJ's overflow parameter, which otherwise defaults to Clip there.
 */
fun textOverflowEllipsis(): TextOverflow = TextOverflow.Ellipsis

/**
 * Role.RadioButton. The role parameters of selectableDefault and clickableDefault are Role?, so
 * roleBox wraps the value first.
 */
fun roleRadioButton(): Role = Role.RadioButton

/**
 * Boxes a Role into Role?, the type that those role parameters take.
 */
@JvmName("roleBox")
fun roleBox(value: Role): Role? = value

/**
 * ImeAction.Done, for keyboardOptions when its bit 3 is clear.
 */
fun imeActionDone(): ImeAction = ImeAction.Done

/**
 * KeyboardType.Email, for keyboardOptions when its bit 2 is clear.
 */
fun keyboardTypeEmail(): KeyboardType = KeyboardType.Email

/**
 * focusManager is always used, and a set bit 0 defaults force to false.
 */
fun clearFocusDefault(focusManager: FocusManager, force: Boolean, mask: Int, marker: Any?) =
    focusManager.clearFocus(if (mask.bit(0)) false else force)

/**
 * connection is always used. A set bit 1 passes a null dispatcher, and so does a clear bit with a
 * null argument.
 */
fun nestedScrollDefault(
    modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?, mask: Int, marker: Any?,
): Modifier = modifier.nestedScroll(connection, if (mask.bit(1)) null else dispatcher)

/**
 * Forwards type to HapticFeedback.performHapticFeedback; hapticLongPress supplies a type to pass.
 */
@JvmName("performHapticFeedback")
fun performHapticFeedback(feedback: HapticFeedback, type: HapticFeedbackType) = feedback.performHapticFeedback(type)

/**
 * HapticFeedbackType.LongPress for Java callers of performHapticFeedback.
 */
fun hapticLongPress(): HapticFeedbackType = HapticFeedbackType.LongPress

/**
 * Offset.Zero. Offset is a value class, so Java receives it in its underlying form; offsetBox
 * gives the object form.
 */
fun offsetZero(): Offset = Offset.Zero

/**
 * Boxes an Offset into an Offset? object.
 */
@JvmName("offsetBox")
fun offsetBox(value: Offset): Offset? = value

/**
 * The reverse of offsetBox: it unwraps Offset? and throws NullPointerException when value is null.
 */
@JvmName("offsetUnbox")
fun offsetUnbox(value: Offset?): Offset = value!!

/**
 * value is bit 0 and is always used. A set bit 1 uses structuralEqualityPolicy(); otherwise policy
 * must be non-null. A new state object is created on each call, and this function does not
 * remember it across recompositions.
 */
fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    mutableStateOf(value, if (mask.bit(1)) structuralEqualityPolicy() else policy!!)

/**
 * A set bit 0 fades with a spring at StiffnessMediumLow, and a set bit 1 starts from alpha 0f.
 * When bit 0 is clear, animationSpec must be non-null.
 */
fun fadeInDefault(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
    fadeIn(
        if (mask.bit(0)) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec!!,
        if (mask.bit(1)) 0f else initialAlpha,
    )

/**
 * The exit counterpart: bit 0 gives the same spring, and bit 1 fades out to alpha 0f.
 */
fun fadeOutDefault(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
    fadeOut(
        if (mask.bit(0)) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec!!,
        if (mask.bit(1)) 0f else targetAlpha,
    )

/**
 * Bits 0 to 3 give a spring at StiffnessMediumLow with IntSize.VisibilityThreshold, expansion from
 * Alignment.Bottom, clip true, and a start height of 0 whatever the full height is. A clear bit on
 * a nullable parameter requires a non-null argument, because !! throws otherwise.
 */
fun expandVerticallyDefault(
    animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Alignment.Vertical?, clip: Boolean,
    initialHeight: ((Int) -> Int)?, mask: Int, marker: Any?,
): EnterTransition = expandVertically(
    if (mask.bit(0)) spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    else animationSpec!!,
    if (mask.bit(1)) Alignment.Bottom else expandFrom!!,
    if (mask.bit(2)) true else clip,
    if (mask.bit(3)) { _ -> 0 } else initialHeight!!,
)

/**
 * Mirrors expandVerticallyDefault: the same spring, shrinking towards Alignment.Bottom, clip true
 * and a target height of 0, so mask 15 collapses the content fully towards its bottom edge.
 */
fun shrinkVerticallyDefault(
    animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Alignment.Vertical?, clip: Boolean,
    targetHeight: ((Int) -> Int)?, mask: Int, marker: Any?,
): ExitTransition = shrinkVertically(
    if (mask.bit(0)) spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    else animationSpec!!,
    if (mask.bit(1)) Alignment.Bottom else shrinkTowards!!,
    if (mask.bit(2)) true else clip,
    if (mask.bit(3)) { _ -> 0 } else targetHeight!!,
)

/**
 * Bits 0 to 2 default the duration to AnimationConstants.DefaultDurationMillis, the delay to 0 and
 * the easing to FastOutSlowInEasing. Mask 6 with durationMillis 200 gives a 200 ms tween with no
 * delay on that easing. T comes from the call site.
 */
fun <T> tweenDefault(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
    tween(
        if (mask.bit(0)) AnimationConstants.DefaultDurationMillis else durationMillis,
        if (mask.bit(1)) 0 else delayMillis,
        if (mask.bit(2)) FastOutSlowInEasing else easing!!,
    )

/**
 * Each of these readers returns one ColorScheme slot, and Java receives the Color in its
 * underlying form.
 */
fun primary(colors: ColorScheme): Color = colors.primary

fun onSurface(colors: ColorScheme): Color = colors.onSurface

fun onSurfaceVariant(colors: ColorScheme): Color = colors.onSurfaceVariant

fun error(colors: ColorScheme): Color = colors.error

fun surface(colors: ColorScheme): Color = colors.surface

fun background(colors: ColorScheme): Color = colors.background

fun outlineVariant(colors: ColorScheme): Color = colors.outlineVariant

/**
 * The default tonal elevation of bottom sheets, the same value ModalBottomSheetJ uses when
 * tonalElevation is not given.
 */
fun bottomSheetElevation(): Dp = BottomSheetDefaults.Elevation

/**
 * A set bit keeps that slot, reading it back from shapes; a clear bit needs a non-null shape. Mask
 * 27 (bits 0, 1, 3 and 4) with a medium shape replaces only medium.
 */
fun shapesCopyDefault(
    shapes: Shapes, extraSmall: CornerBasedShape?, small: CornerBasedShape?, medium: CornerBasedShape?,
    large: CornerBasedShape?, extraLarge: CornerBasedShape?, mask: Int, marker: Any?,
): Shapes = shapes.copy(
    if (mask.bit(0)) shapes.extraSmall else extraSmall!!, if (mask.bit(1)) shapes.small else small!!,
    if (mask.bit(2)) shapes.medium else medium!!, if (mask.bit(3)) shapes.large else large!!,
    if (mask.bit(4)) shapes.extraLarge else extraLarge!!,
)

/**
 * route (bit 0) and content are always used. Bits 1 and 2 give empty argument and deep-link lists;
 * a clear bit needs a non-null list.
 */
fun composableDefault(
    builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
    content: @Composable (NavBackStackEntry) -> Unit, mask: Int, marker: Any?,
) = builder.composable(
    route, if (mask.bit(1)) emptyList() else arguments!!, if (mask.bit(2)) emptyList() else deepLinks!!, content,
)

/**
 * Forwards all seventeen arguments to Material 3 Text in the same order. NonRestartableComposable
 * gives this wrapper no restart scope of its own, so recomposition that reaches it reruns from the
 * caller's scope.
 */
@Composable
@NonRestartableComposable
@JvmName("text")
fun TextJ(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * Forwards to Icon. The tint default reads LocalContentColor.current at composition, so the tint
 * follows whatever content colour the caller's context provides.
 */
@Composable
@NonRestartableComposable
@JvmName("icon")
fun IconJ(
    painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, tint)

/**
 * Forwards to Surface. The contentColor default is derived from the chosen color through
 * contentColorFor, so passing only color still picks a matching content colour.
 */
@Composable
@NonRestartableComposable
@JvmName("surface")
fun SurfaceJ(
    modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null, content: @Composable () -> Unit,
) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

/**
 * Forwards to ModalBottomSheet. The default sheetState is created by rememberModalBottomSheetState
 * within this composition, so callers that want to drive the sheet from code pass their own state.
 */
@Composable
@NonRestartableComposable
@JvmName("modalBottomSheet")
fun ModalBottomSheetJ(
    onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth, shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor, contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation, scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    windowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(),
    content: @Composable ColumnScope.() -> Unit,
) = ModalBottomSheet(
    onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
    scrimColor, dragHandle, windowInsets, properties, content,
)

/**
 * This is composable because contentColorFor reads the current MaterialTheme. It has no
 * NonRestartableComposable annotation because it returns a value instead of emitting UI.
 */
@Composable
@JvmName("contentColorFor")
fun contentColorForJ(backgroundColor: Color): Color = contentColorFor(backgroundColor)

/**
 * Forwards to AlertDialog. Only confirmButton is required; the other slots stay null unless given,
 * so only the slots passed are shown.
 */
@Composable
@NonRestartableComposable
@JvmName("alertDialog")
fun AlertDialogJ(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null, icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null, text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape, containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation, properties: DialogProperties = DialogProperties(),
) = AlertDialog(
    onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
)

/**
 * Forwards to the CircularProgressIndicator overload that takes no progress value, with the
 * indeterminate stroke cap as its default.
 */
@Composable
@NonRestartableComposable
@JvmName("circularProgressIndicator")
fun CircularProgressIndicatorJ(
    modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)

/** `ButtonDefaults.buttonElevation-R_JCAzs`; the defaults are material3 1.2.1's FilledButtonTokens (Level0/Level1). */
@Composable
@JvmName("buttonElevation")
fun buttonElevationJ(
    defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, focusedElevation: Dp = 0.dp,
    hoveredElevation: Dp = 1.dp, disabledElevation: Dp = 0.dp,
): ButtonElevation =
    ButtonDefaults.buttonElevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation)

/**
 * Each colour defaults to Color.Unspecified and goes unchanged, in order, to
 * ButtonDefaults.buttonColors.
 */
@Composable
@JvmName("buttonColors")
fun buttonColorsJ(
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/**
 * The same pass-through, for ButtonDefaults.textButtonColors.
 */
@Composable
@JvmName("textButtonColors")
fun textButtonColorsJ(
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/**
 * Forwards to Scaffold. The empty lambdas leave each bar, the snackbar host and the floating
 * button slot blank, and content receives PaddingValues to apply so it stays clear of any bars.
 */
@Composable
@NonRestartableComposable
@JvmName("scaffold")
fun ScaffoldJ(
    modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background, contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content,
)

/**
 * Remembers a PullToRefreshState in this composition. enabled is a lambda that returns true by
 * default, and positionalThreshold is passed in dp.
 */
@Composable
@JvmName("rememberPullToRefreshState")
fun rememberPullToRefreshStateJ(
    positionalThreshold: Dp = PullToRefreshDefaults.PositionalThreshold, enabled: () -> Boolean = { true },
): PullToRefreshState = rememberPullToRefreshState(positionalThreshold, enabled)

/**
 * Forwards to PullToRefreshContainer. The default indicator lambda draws
 * PullToRefreshDefaults.Indicator for the state it receives.
 */
@Composable
@NonRestartableComposable
@JvmName("pullToRefreshContainer")
fun PullToRefreshContainerJ(
    state: PullToRefreshState, modifier: Modifier = Modifier,
    indicator: @Composable (PullToRefreshState) -> Unit = { pullRefreshState ->
        PullToRefreshDefaults.Indicator(state = pullRefreshState)
    },
    shape: Shape = PullToRefreshDefaults.shape, containerColor: Color = PullToRefreshDefaults.containerColor,
    contentColor: Color = PullToRefreshDefaults.contentColor,
) = PullToRefreshContainer(state, modifier, indicator, shape, containerColor, contentColor)

/** `lightColorScheme-C-Xl9yA$default`: a set bit takes the library's default colour. */
@JvmName("lightColorSchemeDefault")
fun lightColorSchemeDefault(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    inversePrimary: Color,
    secondary: Color,
    onSecondary: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiary: Color,
    onTertiary: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    surfaceTint: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    error: Color,
    onError: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    outline: Color,
    outlineVariant: Color,
    scrim: Color,
    surfaceBright: Color,
    surfaceContainer: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    surfaceContainerLow: Color,
    surfaceContainerLowest: Color,
    surfaceDim: Color,
    mask1: Int, mask2: Int, marker: Any?,
): ColorScheme {
    // A full default scheme is built on each call; its slots supply every colour whose bit is set.
    val d = lightColorScheme()
    // primary is resolved first because the default for surfaceTint below is this resolved
    // primary, not a slot read from d.
    val p = if (mask1 and 1 != 0) d.primary else primary
    // mask1 bits 0 to 31 cover the first 32 colours, primary to surfaceContainerHigh, and mask2
    // bits 0 to 3 cover the last four. Bit 31 is 1 shl 31, a negative Int, but the != 0 test still
    // works. With bits 0 and 19 set, surfaceTint is d.primary; with bit 0 clear, primary X and bit
    // 19 set, surfaceTint is X.
    return lightColorScheme(
        p,
        if (mask1 and (1 shl 1) != 0) d.onPrimary else onPrimary,
        if (mask1 and (1 shl 2) != 0) d.primaryContainer else primaryContainer,
        if (mask1 and (1 shl 3) != 0) d.onPrimaryContainer else onPrimaryContainer,
        if (mask1 and (1 shl 4) != 0) d.inversePrimary else inversePrimary,
        if (mask1 and (1 shl 5) != 0) d.secondary else secondary,
        if (mask1 and (1 shl 6) != 0) d.onSecondary else onSecondary,
        if (mask1 and (1 shl 7) != 0) d.secondaryContainer else secondaryContainer,
        if (mask1 and (1 shl 8) != 0) d.onSecondaryContainer else onSecondaryContainer,
        if (mask1 and (1 shl 9) != 0) d.tertiary else tertiary,
        if (mask1 and (1 shl 10) != 0) d.onTertiary else onTertiary,
        if (mask1 and (1 shl 11) != 0) d.tertiaryContainer else tertiaryContainer,
        if (mask1 and (1 shl 12) != 0) d.onTertiaryContainer else onTertiaryContainer,
        if (mask1 and (1 shl 13) != 0) d.background else background,
        if (mask1 and (1 shl 14) != 0) d.onBackground else onBackground,
        if (mask1 and (1 shl 15) != 0) d.surface else surface,
        if (mask1 and (1 shl 16) != 0) d.onSurface else onSurface,
        if (mask1 and (1 shl 17) != 0) d.surfaceVariant else surfaceVariant,
        if (mask1 and (1 shl 18) != 0) d.onSurfaceVariant else onSurfaceVariant,
        if (mask1 and (1 shl 19) != 0) p else surfaceTint,
        if (mask1 and (1 shl 20) != 0) d.inverseSurface else inverseSurface,
        if (mask1 and (1 shl 21) != 0) d.inverseOnSurface else inverseOnSurface,
        if (mask1 and (1 shl 22) != 0) d.error else error,
        if (mask1 and (1 shl 23) != 0) d.onError else onError,
        if (mask1 and (1 shl 24) != 0) d.errorContainer else errorContainer,
        if (mask1 and (1 shl 25) != 0) d.onErrorContainer else onErrorContainer,
        if (mask1 and (1 shl 26) != 0) d.outline else outline,
        if (mask1 and (1 shl 27) != 0) d.outlineVariant else outlineVariant,
        if (mask1 and (1 shl 28) != 0) d.scrim else scrim,
        if (mask1 and (1 shl 29) != 0) d.surfaceBright else surfaceBright,
        if (mask1 and (1 shl 30) != 0) d.surfaceContainer else surfaceContainer,
        if (mask1 and (1 shl 31) != 0) d.surfaceContainerHigh else surfaceContainerHigh,
        if (mask2 and (1 shl 0) != 0) d.surfaceContainerHighest else surfaceContainerHighest,
        if (mask2 and (1 shl 1) != 0) d.surfaceContainerLow else surfaceContainerLow,
        if (mask2 and (1 shl 2) != 0) d.surfaceContainerLowest else surfaceContainerLowest,
        if (mask2 and (1 shl 3) != 0) d.surfaceDim else surfaceDim,
    )
}

/** `darkColorScheme-C-Xl9yA$default`: a set bit takes the library's default colour. */
@JvmName("darkColorSchemeDefault")
fun darkColorSchemeDefault(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    inversePrimary: Color,
    secondary: Color,
    onSecondary: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiary: Color,
    onTertiary: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    surfaceTint: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    error: Color,
    onError: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    outline: Color,
    outlineVariant: Color,
    scrim: Color,
    surfaceBright: Color,
    surfaceContainer: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    surfaceContainerLow: Color,
    surfaceContainerLowest: Color,
    surfaceDim: Color,
    mask1: Int, mask2: Int, marker: Any?,
): ColorScheme {
    // The dark default scheme, read only for slots whose bit is set.
    val d = darkColorScheme()
    // Resolved before the call so that a defaulted surfaceTint follows the primary actually used,
    // as in the light function.
    val p = if (mask1 and 1 != 0) d.primary else primary
    // The slot order and bit layout match lightColorSchemeDefault: 32 colours in mask1 and four in
    // mask2. mask1 = -1 with mask2 = 15 takes d's colour in every slot, with surfaceTint set to
    // d.primary.
    return darkColorScheme(
        p,
        if (mask1 and (1 shl 1) != 0) d.onPrimary else onPrimary,
        if (mask1 and (1 shl 2) != 0) d.primaryContainer else primaryContainer,
        if (mask1 and (1 shl 3) != 0) d.onPrimaryContainer else onPrimaryContainer,
        if (mask1 and (1 shl 4) != 0) d.inversePrimary else inversePrimary,
        if (mask1 and (1 shl 5) != 0) d.secondary else secondary,
        if (mask1 and (1 shl 6) != 0) d.onSecondary else onSecondary,
        if (mask1 and (1 shl 7) != 0) d.secondaryContainer else secondaryContainer,
        if (mask1 and (1 shl 8) != 0) d.onSecondaryContainer else onSecondaryContainer,
        if (mask1 and (1 shl 9) != 0) d.tertiary else tertiary,
        if (mask1 and (1 shl 10) != 0) d.onTertiary else onTertiary,
        if (mask1 and (1 shl 11) != 0) d.tertiaryContainer else tertiaryContainer,
        if (mask1 and (1 shl 12) != 0) d.onTertiaryContainer else onTertiaryContainer,
        if (mask1 and (1 shl 13) != 0) d.background else background,
        if (mask1 and (1 shl 14) != 0) d.onBackground else onBackground,
        if (mask1 and (1 shl 15) != 0) d.surface else surface,
        if (mask1 and (1 shl 16) != 0) d.onSurface else onSurface,
        if (mask1 and (1 shl 17) != 0) d.surfaceVariant else surfaceVariant,
        if (mask1 and (1 shl 18) != 0) d.onSurfaceVariant else onSurfaceVariant,
        if (mask1 and (1 shl 19) != 0) p else surfaceTint,
        if (mask1 and (1 shl 20) != 0) d.inverseSurface else inverseSurface,
        if (mask1 and (1 shl 21) != 0) d.inverseOnSurface else inverseOnSurface,
        if (mask1 and (1 shl 22) != 0) d.error else error,
        if (mask1 and (1 shl 23) != 0) d.onError else onError,
        if (mask1 and (1 shl 24) != 0) d.errorContainer else errorContainer,
        if (mask1 and (1 shl 25) != 0) d.onErrorContainer else onErrorContainer,
        if (mask1 and (1 shl 26) != 0) d.outline else outline,
        if (mask1 and (1 shl 27) != 0) d.outlineVariant else outlineVariant,
        if (mask1 and (1 shl 28) != 0) d.scrim else scrim,
        if (mask1 and (1 shl 29) != 0) d.surfaceBright else surfaceBright,
        if (mask1 and (1 shl 30) != 0) d.surfaceContainer else surfaceContainer,
        if (mask1 and (1 shl 31) != 0) d.surfaceContainerHigh else surfaceContainerHigh,
        if (mask2 and (1 shl 0) != 0) d.surfaceContainerHighest else surfaceContainerHighest,
        if (mask2 and (1 shl 1) != 0) d.surfaceContainerLow else surfaceContainerLow,
        if (mask2 and (1 shl 2) != 0) d.surfaceContainerLowest else surfaceContainerLowest,
        if (mask2 and (1 shl 3) != 0) d.surfaceDim else surfaceDim,
    )
}

/**
 * Forwards the 43 parameters by position to TextFieldDefaults.colors: each colour defaults to
 * Color.Unspecified and selectionColors defaults to null. Because the call is positional, the
 * order here must match the library's parameter order, or colours land in the wrong slots without
 * any error.
 */
@Composable
@JvmName("textFieldColors")
fun textFieldColorsJ(
    focusedTextColor: Color = Color.Unspecified,
    unfocusedTextColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    errorTextColor: Color = Color.Unspecified,
    focusedContainerColor: Color = Color.Unspecified,
    unfocusedContainerColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    errorContainerColor: Color = Color.Unspecified,
    cursorColor: Color = Color.Unspecified,
    errorCursorColor: Color = Color.Unspecified,
    selectionColors: TextSelectionColors? = null,
    focusedIndicatorColor: Color = Color.Unspecified,
    unfocusedIndicatorColor: Color = Color.Unspecified,
    disabledIndicatorColor: Color = Color.Unspecified,
    errorIndicatorColor: Color = Color.Unspecified,
    focusedLeadingIconColor: Color = Color.Unspecified,
    unfocusedLeadingIconColor: Color = Color.Unspecified,
    disabledLeadingIconColor: Color = Color.Unspecified,
    errorLeadingIconColor: Color = Color.Unspecified,
    focusedTrailingIconColor: Color = Color.Unspecified,
    unfocusedTrailingIconColor: Color = Color.Unspecified,
    disabledTrailingIconColor: Color = Color.Unspecified,
    errorTrailingIconColor: Color = Color.Unspecified,
    focusedLabelColor: Color = Color.Unspecified,
    unfocusedLabelColor: Color = Color.Unspecified,
    disabledLabelColor: Color = Color.Unspecified,
    errorLabelColor: Color = Color.Unspecified,
    focusedPlaceholderColor: Color = Color.Unspecified,
    unfocusedPlaceholderColor: Color = Color.Unspecified,
    disabledPlaceholderColor: Color = Color.Unspecified,
    errorPlaceholderColor: Color = Color.Unspecified,
    focusedSupportingTextColor: Color = Color.Unspecified,
    unfocusedSupportingTextColor: Color = Color.Unspecified,
    disabledSupportingTextColor: Color = Color.Unspecified,
    errorSupportingTextColor: Color = Color.Unspecified,
    focusedPrefixColor: Color = Color.Unspecified,
    unfocusedPrefixColor: Color = Color.Unspecified,
    disabledPrefixColor: Color = Color.Unspecified,
    errorPrefixColor: Color = Color.Unspecified,
    focusedSuffixColor: Color = Color.Unspecified,
    unfocusedSuffixColor: Color = Color.Unspecified,
    disabledSuffixColor: Color = Color.Unspecified,
    errorSuffixColor: Color = Color.Unspecified,
): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor,
        unfocusedTextColor,
        disabledTextColor,
        errorTextColor,
        focusedContainerColor,
        unfocusedContainerColor,
        disabledContainerColor,
        errorContainerColor,
        cursorColor,
        errorCursorColor,
        selectionColors,
        focusedIndicatorColor,
        unfocusedIndicatorColor,
        disabledIndicatorColor,
        errorIndicatorColor,
        focusedLeadingIconColor,
        unfocusedLeadingIconColor,
        disabledLeadingIconColor,
        errorLeadingIconColor,
        focusedTrailingIconColor,
        unfocusedTrailingIconColor,
        disabledTrailingIconColor,
        errorTrailingIconColor,
        focusedLabelColor,
        unfocusedLabelColor,
        disabledLabelColor,
        errorLabelColor,
        focusedPlaceholderColor,
        unfocusedPlaceholderColor,
        disabledPlaceholderColor,
        errorPlaceholderColor,
        focusedSupportingTextColor,
        unfocusedSupportingTextColor,
        disabledSupportingTextColor,
        errorSupportingTextColor,
        focusedPrefixColor,
        unfocusedPrefixColor,
        disabledPrefixColor,
        errorPrefixColor,
        focusedSuffixColor,
        unfocusedSuffixColor,
        disabledSuffixColor,
        errorSuffixColor,
    )

/**
 * The outlined counterpart forwards the same 43 parameters by position to
 * OutlinedTextFieldDefaults.colors, so the same ordering rule holds.
 */
@Composable
@JvmName("outlinedTextFieldColors")
fun outlinedTextFieldColorsJ(
    focusedTextColor: Color = Color.Unspecified,
    unfocusedTextColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    errorTextColor: Color = Color.Unspecified,
    focusedContainerColor: Color = Color.Unspecified,
    unfocusedContainerColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    errorContainerColor: Color = Color.Unspecified,
    cursorColor: Color = Color.Unspecified,
    errorCursorColor: Color = Color.Unspecified,
    selectionColors: TextSelectionColors? = null,
    focusedIndicatorColor: Color = Color.Unspecified,
    unfocusedIndicatorColor: Color = Color.Unspecified,
    disabledIndicatorColor: Color = Color.Unspecified,
    errorIndicatorColor: Color = Color.Unspecified,
    focusedLeadingIconColor: Color = Color.Unspecified,
    unfocusedLeadingIconColor: Color = Color.Unspecified,
    disabledLeadingIconColor: Color = Color.Unspecified,
    errorLeadingIconColor: Color = Color.Unspecified,
    focusedTrailingIconColor: Color = Color.Unspecified,
    unfocusedTrailingIconColor: Color = Color.Unspecified,
    disabledTrailingIconColor: Color = Color.Unspecified,
    errorTrailingIconColor: Color = Color.Unspecified,
    focusedLabelColor: Color = Color.Unspecified,
    unfocusedLabelColor: Color = Color.Unspecified,
    disabledLabelColor: Color = Color.Unspecified,
    errorLabelColor: Color = Color.Unspecified,
    focusedPlaceholderColor: Color = Color.Unspecified,
    unfocusedPlaceholderColor: Color = Color.Unspecified,
    disabledPlaceholderColor: Color = Color.Unspecified,
    errorPlaceholderColor: Color = Color.Unspecified,
    focusedSupportingTextColor: Color = Color.Unspecified,
    unfocusedSupportingTextColor: Color = Color.Unspecified,
    disabledSupportingTextColor: Color = Color.Unspecified,
    errorSupportingTextColor: Color = Color.Unspecified,
    focusedPrefixColor: Color = Color.Unspecified,
    unfocusedPrefixColor: Color = Color.Unspecified,
    disabledPrefixColor: Color = Color.Unspecified,
    errorPrefixColor: Color = Color.Unspecified,
    focusedSuffixColor: Color = Color.Unspecified,
    unfocusedSuffixColor: Color = Color.Unspecified,
    disabledSuffixColor: Color = Color.Unspecified,
    errorSuffixColor: Color = Color.Unspecified,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor,
        unfocusedTextColor,
        disabledTextColor,
        errorTextColor,
        focusedContainerColor,
        unfocusedContainerColor,
        disabledContainerColor,
        errorContainerColor,
        cursorColor,
        errorCursorColor,
        selectionColors,
        focusedIndicatorColor,
        unfocusedIndicatorColor,
        disabledIndicatorColor,
        errorIndicatorColor,
        focusedLeadingIconColor,
        unfocusedLeadingIconColor,
        disabledLeadingIconColor,
        errorLeadingIconColor,
        focusedTrailingIconColor,
        unfocusedTrailingIconColor,
        disabledTrailingIconColor,
        errorTrailingIconColor,
        focusedLabelColor,
        unfocusedLabelColor,
        disabledLabelColor,
        errorLabelColor,
        focusedPlaceholderColor,
        unfocusedPlaceholderColor,
        disabledPlaceholderColor,
        errorPlaceholderColor,
        focusedSupportingTextColor,
        unfocusedSupportingTextColor,
        disabledSupportingTextColor,
        errorSupportingTextColor,
        focusedPrefixColor,
        unfocusedPrefixColor,
        disabledPrefixColor,
        errorPrefixColor,
        focusedSuffixColor,
        unfocusedSuffixColor,
        disabledSuffixColor,
        errorSuffixColor,
    )

/** `ColorScheme.getSecondaryContainer-0d7_KjU`. */
fun secondaryContainer(colors: ColorScheme): Color = colors.secondaryContainer
/** `ColorScheme.getPrimaryContainer-0d7_KjU`. */
fun primaryContainer(colors: ColorScheme): Color = colors.primaryContainer
/** The spacing of [arrangement] as a raw dp value. */
fun spacing(arrangement: Arrangement.Vertical): Float = arrangement.spacing.value
