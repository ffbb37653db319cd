/**
 * Sets up an event with setEvent, then drives a MachineInput through position-based steps with
 * handle, which rewrites its phase, mode, flag and cursor and then moves its position on by one.
 * Events 12, 15, 3, 4, 13, 14 and 9 have fixed position rules in handle. Any other event takes the
 * default branch, which reads the state and finished values that setEvent chose. Without a prior
 * setEvent call, event and state are both 0.
 */
public final class EventMachine {

  private int event = 0 ;
  private int state;
  private boolean finished = false ;

  public final void setEvent( final int event ) {
    this.event = event ;
    finished = false ;
    // An event not listed here keeps the state from the previous call, but finished is still
    // cleared.
    switch ( event ) {
      case 5 : state = 8; return;
      case 2 : state = 12; return;
      case 0 : state = 4; return;
      case 11 : state = 11; finished = true; return;
      case 7 : state = 16; return;
      case 16 : state = 6; finished = true; break;
      case 8 : state = 10; return;
      case 1 : state = 6; return;
      case 10 : state = 22; finished = true; return;
      case 6 : state = 30; finished = true; return;
      default: break;
    }
  }

  // Updates the input for the current event, then advances its position by one.
  public final void handle( final MachineInput input ) {
    // Most branches end with a zeroing block once the position passes a cutoff, so a long run of
    // calls always settles at all-zero fields.
    switch ( event ) {
      case 12 :
        if ( input.position >= 30 ) {
          input.flag = 0 ;
          input.phase = 0 ;
          input.cursor = 0 ;
          input.mode = 0 ;
        }
        break ;
      case 15 :
        if ( input.position < 26 ) {
          input.phase = 5 ;
          input.mode = 4 ;
          if ( input.position >= 12 ) input.reset() ;
        }
        else if ( input.position < 30 ) {
          // Positions 26 to 29 give modes 4 to 7, so position 27 gives mode 5 with phase 4.
          input.mode = input.position - 22 ;
          input.phase = 4 ;
          if ( input.mode > 7 ) input.mode = 7 ;
        }
        else {
          input.flag = 0 ;
          input.phase = 0 ;
          input.cursor = 0 ;
          input.mode = 0 ;
        }
        break ;
      case 3 :
        if ( input.position < 2 ) {
          input.phase = 5 ;
          input.mode = 4 ;
        }
        else {
          input.reset() ;
          // At position 4 the mode becomes 6 with phase 4. From position 6 on, the zeroing block
          // overwrites that mode with 0.
          input.mode = input.position + 2 ;
          if ( input.position < 6 ) input.phase = 4;
          else {
            input.flag = 0 ;
            input.phase = 0 ;
            input.cursor = 0 ;
            input.mode = 0 ;
          }
        }
        break ;
      case 4 :
        if ( input.position < 4 ) {
          input.phase = 4 ;
          input.mode = 4 ;
        }
        else {
          input.reset() ;
          input.mode = input.position ;
          if ( input.position < 10 ) input.phase = 5;
          else {
            input.flag = 0 ;
            input.phase = 0 ;
            input.cursor = 0 ;
            input.mode = 0 ;
          }
        }
        break ;
      case 13 :
        if ( input.position < 12 ) {
          input.phase = 5 ;
          input.mode = 4 ;
        }
        else if ( input.position< 30 ) {
          // Positions 12 and 13 give modes 4 and 5. From 14 to 29, even positions reset to mode 4
          // and phase 5, and odd ones use mode 7 and phase 4.
          if ( input.position < 14 ) {
            input.mode = input.position - 8 ;
            input.phase = 4 ;
          }
          else if ( input.position % 2 == 0 ) {
            input.reset() ;
            input.mode = 4 ;
            input.phase = 5 ;
          }
          else {
            input.mode = 7 ;
            input.phase = 4 ;
          }
        }
        else {
          input.flag = 0 ;
          input.phase = 0 ;
          input.cursor = 0 ;
          input.mode = 0 ;
        }
        break ;
      case 14 :
        // Variant 3 follows the same rules as event 3. Any other variant behaves like event 4 but
        // zeroes from position 8 instead of 10.
        if ( input.variant == 3 ) {
          if ( input.position < 2 ) {
            input.phase = 5 ;
            input.mode = 4 ;
          }
          else {
            input.reset() ;
            input.mode = input.position + 2 ;
            if ( input.position< 6 ) input.phase = 4;
            else {
              input.flag = 0 ;
              input.phase = 0 ;
              input.cursor = 0 ;
              input.mode = 0 ;
            }
          }
        }
        else if ( input.position < 4 ) {
          input.phase = 4 ;
          input.mode = 4 ;
        }
        else {
          input.reset() ;
          input.mode = input.position ;
          if ( input.position < 8 ) input.phase = 5;
          else {
            input.flag = 0 ;
            input.phase = 0 ;
            input.cursor = 0 ;
            input.mode = 0 ;
          }
        }
        break ;
      case 9 :
        if ( input.position < 30 ) {
          input.phase = 4 ;
          if ( input.variant == 3 ) input.phase = 5 ;
          input.mode = 4 ;
        }
        else {
          input.flag = 0 ;
          input.phase = 0 ;
          input.cursor = 0 ;
          input.mode = 0 ;
        }
        break ;
      default :
        // For event 5 the state is 8. Positions 0 to 7 get phase 4 and mode 4. Positions 8 to 11
        // reset and get mode position minus 4, so 4 to 7, with phase 5. From 12 on, the fields are
        // zeroed. When finished is true, phases 4 and 5 swap.
        if ( input.position < state ) {
          input.phase = 4 ;
          if ( finished ) input.phase = 5 ;
          input.mode = 4 ;
          if ( input.mode > 4 ) input.mode = 4 ;
        }
        else {
          input.reset() ;
          input.mode = input.position - ( state - 4 ) ;
          if ( input.position < state + 4 ) {
            input.phase = 5 ;
            if ( finished ) input.phase = 4 ;
          }
          else {
            input.flag = 0 ;
            input.phase = 0 ;
            input.cursor = 0 ;
            input.mode = 0 ;
          }
        }
    }
    // The position advances on every call, whatever the branch, so repeated calls step through the
    // ranges above.
    input.position ++ ;
  }
}
